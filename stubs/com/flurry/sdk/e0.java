package com.flurry.sdk;

import android.content.Context;

/** Analytics stand-in (no network): keeps the application context. */
public class e0 {
    public static Context a;
}
