package com.flurry.sdk;

/** Analytics stand-in (no network): carries the session timeout in ms and its listener. */
public class a_2$c extends a_2$a {
    public final long millis;
    public final Object listener;

    public a_2$c(a_2 agent, long millis, Object listener) {
        super(agent);
        this.millis = millis;
        this.listener = listener;
    }
}
