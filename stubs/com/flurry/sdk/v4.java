package com.flurry.sdk;

/** Analytics stand-in (no network): the servers' settings, none of which exist here. */
public class v4 {
    public static final v4 instance = new v4();
    public String a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    public static v4 a() {
        return instance;
    }
}
