package com.google.android.gms.ads;

/** Stand-in for AdMob's ad size. */
public class AdSize {
    /** The full-width banner. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
