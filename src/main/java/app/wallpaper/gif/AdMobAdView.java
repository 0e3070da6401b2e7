package app.wallpaper.gif;

import android.view.View;

import com.tech.setgifwallpaper.BannerAd;

public class AdMobAdView extends BannerAd.AdView<c.d.b.b.a.f> {
    public final BannerAd ad;
    public AdMobAdView(BannerAd ad, View container, c.d.b.b.a.f adView) {
        // AdView is an inner class of BannerAd, so its constructor needs the enclosing fragment
        // instance.
        ad.super(container, adView);
        this.ad = ad;
    }

    @Override
    public void loadAd(c.d.b.b.a.f adView, final BannerAd.AdLoadCallback callback) {
        // Size and unit id are read from the fragment on every load, so changes there apply to the
        // next request.
        adView.setAdSize(ad.adSize);
        adView.setAdUnitId(ad.adUnitId);

        c.d.b.b.a.d.a_2 extras = new c.d.b.b.a.d.a_2();
        c.d.b.b.a.d adRequest = new c.d.b.b.a.d(extras, null);
        adView.setAdListener(new BannerListener(this, callback));
        adView.a(adRequest);
    }

}
