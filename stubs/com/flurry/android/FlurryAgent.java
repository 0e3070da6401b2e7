package com.flurry.android;

import android.os.Build;

/** Analytics stand-in (no network): whether the agent runs on this Android version. */
public class FlurryAgent {
    public static boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
