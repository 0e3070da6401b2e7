package com.flurry.sdk;

/** Analytics stand-in (no network): a task that carries settings to the agent. */
public abstract class a_2$a implements Runnable {
    public final a_2 agent;

    public a_2$a(a_2 agent) {
        this.agent = agent;
    }

    @Override
    public void run() {
        g1.a(3, "FlurryAgentImpl", getClass().getSimpleName() + " set");
    }
}
