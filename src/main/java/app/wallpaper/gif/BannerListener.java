/*
 * Forwards Google Mobile Ads banner events to BannerAd's chain: a load reports true and a failure
 * reports false through the callback, which must be an AdLoadCallback2 since it is cast to one;
 * closes, opens, clicks and leaving the app are ignored.
 */
package app.wallpaper.gif;

import com.google.android.gms.ads.AdListener;
import com.tech.setgifwallpaper.BannerAd;

public class BannerListener extends AdListener {
    public final BannerAd.AdLoadCallback callback;
    public BannerListener(AdMobAdView adMobAdView, BannerAd.AdLoadCallback callback)
    {
        this.callback = callback;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        ((BannerAd.AdLoadCallback2)callback).onResult(false);
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {
        ((BannerAd.AdLoadCallback2)callback).onResult(true);
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClicked() {

    }
}
