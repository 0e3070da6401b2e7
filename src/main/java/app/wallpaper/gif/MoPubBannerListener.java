/*
 * Waits for MoPub SDK initialization, then loads the banner: it makes the view visible, attaches a
 * listener that reports loaded or failed to the chain callback, and requests an ad with the unit
 * id and size of the BannerAd reached through the MoPubAdView.
 */
package app.wallpaper.gif;

import android.view.View;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.tech.setgifwallpaper.BannerAd;

public class MoPubBannerListener implements SdkInitializationListener {
    public final MoPubView adView;
    public final MoPubAdView ad;
    public final BannerAd.AdLoadCallback callback;

    public MoPubBannerListener(MoPubAdView ad, MoPubView adView, BannerAd.AdLoadCallback callback)
    {
        this.ad = ad;
        this.adView = adView;
        this.callback = callback;
    }
    @Override
    public void onInitializationFinished() {
        adView.setVisibility(View.VISIBLE);

        // Set before loadAd so the result of this request reaches the callback; clicks, expansions
        // and collapses are ignored.
        adView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                ((BannerAd.AdLoadCallback2)callback).onResult(true);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                ((BannerAd.AdLoadCallback2)callback).onResult(false);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {

            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }
        });

        // ad.ad is the owning BannerAd fragment, whose MoPub unit id and size both the view and
        // the request use.
        adView.setAdUnitId(ad.ad.mopubAdUnitId);
        adView.setAdSize(ad.ad.mopubAdSize);
        adView.loadAd(ad.ad.mopubAdSize);
    }
}
