package com.flurry.android;

/** Analytics stand-in (no network): which performance metrics the agent is asked for. */
public class FlurryPerformance {
    public static int NONE;
}
