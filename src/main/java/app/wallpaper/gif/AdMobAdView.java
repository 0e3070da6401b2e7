/*
 * Adapts a Google Mobile Ads banner view to BannerAd's network chain. Loading sets the fragment's
 * size and unit id on the view, then reports success or failure through a BannerListener.
 */
package app.wallpaper.gif;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tech.setgifwallpaper.BannerAd;

public class AdMobAdView extends BannerAd.AdView<AdView> {
    public final BannerAd ad;
    public AdMobAdView(BannerAd ad, View container, AdView adView) {
        // AdView is an inner class of BannerAd, so its constructor needs the enclosing fragment,
        // supplied by this qualified super call.
        ad.super(container, adView);
        this.ad = ad;
    }

    @Override
    public void loadAd(AdView adView, final BannerAd.AdLoadCallback callback) {
        adView.setAdSize(ad.adSize);
        adView.setAdUnitId(ad.adUnitId);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached before loadAd so the outcome of this request reaches the
        // chain's callback.
        adView.setAdListener(new BannerListener(this, callback));
        adView.loadAd(adRequest);
    }

}
