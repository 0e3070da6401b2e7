package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for MoPub's banner view; MoPub's servers are gone, so a load fails with no fill, told
 * on the main thread. Only a test may set fill.
 */
public class MoPubView extends FrameLayout {
    public static boolean fill;
    public BannerAdListener bannerAdListener;
    public String adUnitId;
    public MoPubAdSize adSize;

    public MoPubView(Context context) {
        super(context);
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Ignores its argument, the unit ID and set size, and contacts no server; only the static fill
     * flag picks loaded or failed.
     */
    public void loadAd(MoPubAdSize adSize) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill)
                    bannerAdListener.onBannerLoaded(MoPubView.this);
                else
                    bannerAdListener.onBannerFailed(MoPubView.this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public enum MoPubAdSize {
        MATCH_VIEW
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
