package app.wallpaper.gif;

import com.tech.setgifwallpaper.BannerAd;

/**
 * Forwards banner results to the callback, which must be an AdLoadCallback2 or the cast throws;
 * other events are ignored.
 */
public class BannerListener extends c.d.b.b.a.b_2 {
    public final BannerAd.AdLoadCallback callback;
    public BannerListener(AdMobAdView adMobAdView, BannerAd.AdLoadCallback callback)
    {
        this.callback = callback;
    }
    @Override
    public void a(int errorCode) {
        ((BannerAd.AdLoadCallback2)callback).onResult(false);
    }

    @Override
    public void a() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        ((BannerAd.AdLoadCallback2)callback).onResult(true);
    }

    @Override
    public void e() {

    }

    @Override
    public void onAdClicked() {

    }
}
