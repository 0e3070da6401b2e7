package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for AdMob's banner view. There is no ad server here: a load
 * fails with no fill, told to the listener on the main thread after the call returns. Only a
 * test may set fill.
 */
public class AdView extends FrameLayout {
    public static boolean fill;
    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Ignores the request and contacts no server; the posted result depends only on the static
     * fill flag.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill)
                    adListener.onAdLoaded();
                else
                    adListener.onAdFailedToLoad(3);
            }
        });
    }
}
