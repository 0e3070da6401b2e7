package com.flurry.sdk;

/** Analytics stand-in (no network): carries one on/off setting. */
public class a_2$f extends a_2$a {
    public final boolean on;

    public a_2$f(a_2 agent, boolean on) {
        super(agent);
        this.on = on;
    }
}
