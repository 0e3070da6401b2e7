package com.flurry.sdk;

import android.content.Context;

/** Analytics stand-in (no network): carries the performance metrics asked for and the context. */
public class a_2$e extends a_2$a {
    public final int performanceMetrics;
    public final Context context;

    public a_2$e(a_2 agent, int performanceMetrics, Context context) {
        super(agent);
        this.performanceMetrics = performanceMetrics;
        this.context = context;
    }
}
