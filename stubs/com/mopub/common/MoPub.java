package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for MoPub's SDK, whose servers are gone: initialisation finishes on the main thread. */
public class MoPub {
    /**
     * Ignores context and configuration; the listener always hears initialisation finished.
     */
    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFinished();
            }
        });
    }
}
