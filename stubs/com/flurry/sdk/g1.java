package com.flurry.sdk;

import android.util.Log;

/** Analytics stand-in (no network): its log, through android.util.Log; keeps the log settings. */
public class g1 {
    /** Logging on. */
    public static boolean a = true;
    /** Log level. */
    public static int b = Log.VERBOSE;

    public static void a(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
