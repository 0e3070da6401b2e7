/*
 * Fragment that shows one banner from a fixed chain of ad networks, AdMob then MoPub, in a
 * FrameLayout tinted with the theme's primary color. setupAds builds the chain once the view
 * exists, and loadNextAd shows and loads the first untried network. Each network reports through
 * an AdLoadCallback2: a failure hides every banner and tries the next network, and a success
 * leaves that banner visible. When every network has failed, loadingAd turns false and later
 * reports are ignored.
 */
package com.tech.setgifwallpaper;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.wallpaper.gif.AdMobAdView;
import app.wallpaper.gif.MoPubAdView;

import com.google.android.gms.ads.AdSize;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

public class BannerAd extends Fragment {
    /**
     * Created once and reused when setupAds runs again, so the same ad view is not added to the
     * layout twice.
     */
    public AdView bannerAdView;
    /**
     * Failure callbacks advance to the next network only while this is true. loadNextAd clears it
     * once no network is left to try.
     */
    public boolean loadingAd;
    public AdView mopubAdView;
    public String adUnitId = "YOUR_ADMOB_AD_UNIT_ID";

    /**
     * Empty marker type; the listeners cast it to AdLoadCallback2 to report results.
     */
    public interface AdLoadCallback {

    }

    /** On a failed load, hides all banners and moves on to the next ad network. */
    public class AdLoadCallback2 implements AdLoadCallback {
        /**
         * Example: AdMob fails, so both views hide and MoPub is loaded; if MoPub fails too, the
         * pending list is empty and loadingAd becomes false.
         */
        public void onResult(boolean loaded) {
            if (loadingAd) {
                if (!loaded) {
                    for (AdView adView : adViews)
                        adView.hide();

                    loadNextAd();
                }
            }
        }
    }

    /**
     * Inner class, so each wrapper needs an enclosing BannerAd; its view starts hidden, and
     * loadNextAd shows it only when its turn comes.
     */
    public abstract class AdView<AdViewType extends View> {
        public AdViewType view;
        public AdView(View container, AdViewType adView) {
            view = adView;
            view.setVisibility(View.GONE);
        }

        public abstract void loadAd (AdViewType adView, AdLoadCallback callback);

        public final void hide() {
            view.setVisibility(View.GONE);
        }
    }
    public AdSize adSize = AdSize.SMART_BANNER;

    public String mopubAdUnitId = "YOUR_MOPUB_AD_UNIT_ID";
    public MoPubView.MoPubAdSize mopubAdSize = MoPubView.MoPubAdSize.MATCH_VIEW;

    public void loadNextAd() {
        if (pendingAdViews.size() > 0) {
            // Taking from the front keeps the network order and tries each network at most once
            // per setupAds call.
            final AdView adView = pendingAdViews.remove(0);
            adView.view.setVisibility(View.VISIBLE);

            adView.loadAd(adView.view, new AdLoadCallback2());
        }
        else
            loadingAd = false;
    }

    public ArrayList<AdView> adViews;
    public ArrayList<AdView> pendingAdViews;

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        setupAds(view);
    }

    public void setupAds(final View view) {
        loadingAd = true;
        // The order of the add calls sets the order in which networks are tried.
        adViews = new ArrayList<AdView>() {{
            if (bannerAdView == null) {
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(view.getContext());
                view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                ((FrameLayout)view).addView(adView);
                bannerAdView = new AdMobAdView(BannerAd.this, view, adView);
            }
            add(bannerAdView);

            if (mopubAdView == null) {
                MoPubView moPubView = new MoPubView(view.getContext());
                view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                ((FrameLayout)view).addView(moPubView);

                mopubAdView = new MoPubAdView(BannerAd.this, view, moPubView, view.getContext());
            }
            add(mopubAdView);
        }};

        // A copy, so removing tried networks leaves adViews whole for hiding every banner on a
        // failure.
        pendingAdViews = (ArrayList<AdView>) adViews.clone();
        loadNextAd();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Context context = layoutInflater.getContext();
        final FrameLayout frameLayout = new FrameLayout(context);

        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TypedValue typedValue = new TypedValue();
        TypedArray arr = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        // 0 is the fallback, a transparent background, when the theme has no colorPrimary.
        int primaryColor = arr.getColor(0, 0);
        arr.recycle();

        frameLayout.setBackgroundColor(primaryColor);

        return frameLayout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
