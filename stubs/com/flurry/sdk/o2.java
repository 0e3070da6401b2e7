package com.flurry.sdk;

/** Analytics stand-in (no network): the real agent starts its worker here; this one has none. */
public class o2 {
    public static void a() {
    }
}
