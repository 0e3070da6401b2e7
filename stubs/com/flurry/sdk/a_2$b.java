package com.flurry.sdk;

import android.content.Context;

import java.util.List;

import com.flurry.android.FlurryModule;

/** Analytics stand-in (no network): hands the context and modules to the agent. */
public class a_2$b extends a_2$a {
    public final Context context;
    public final List<FlurryModule> modules;

    public a_2$b(a_2 agent, Context context, List<FlurryModule> modules) {
        super(agent);
        this.context = context;
        this.modules = modules;
    }
}
