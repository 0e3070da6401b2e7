/*
 * Adapts a MoPub banner view to BannerAd's chain. Loading first initializes the MoPub SDK with the
 * fragment's MoPub unit id; only when initialization finishes does MoPubBannerListener show the
 * view and request the banner, so the callback fires after both steps.
 */
package app.wallpaper.gif;

import android.content.Context;
import android.view.View;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubView;
import com.tech.setgifwallpaper.BannerAd;

public class MoPubAdView extends BannerAd.AdView<MoPubView> {
    public final Context context;
    public final BannerAd ad;

    public MoPubAdView(BannerAd ad, View container, MoPubView adView, Context context) {
        ad.super(container, adView);
        this.ad = ad;
        this.context = context;
    }

    @Override
    public void loadAd(MoPubView adView, BannerAd.AdLoadCallback callback) {
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(ad.mopubAdUnitId).build();
        MoPub.initializeSdk(context, sdkConfiguration, new MoPubBannerListener(this, adView, callback));
    }
}
