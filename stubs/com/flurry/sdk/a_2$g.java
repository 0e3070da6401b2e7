package com.flurry.sdk;

/** Analytics stand-in (no network): carries two on/off settings. */
public class a_2$g extends a_2$a {
    public final boolean first;
    public final boolean second;

    public a_2$g(a_2 agent, boolean first, boolean second) {
        super(agent);
        this.first = first;
        this.second = second;
    }
}
