package c.c.b;

import android.content.Context;

import java.util.List;

import c.c.a.e;

/** Analytics stand-in (no network): hands the context and modules to the agent. */
public class a_2$b extends a_2$a {
    public final Context context;
    public final List<e> modules;

    public a_2$b(a_2 agent, Context context, List<e> modules) {
        super(agent);
        this.context = context;
        this.modules = modules;
    }
}
