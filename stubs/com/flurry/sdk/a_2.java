package com.flurry.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.flurry.android.FlurryModule;

/** Analytics stand-in (no network): the agent. It runs the tasks handed to c() and keeps them. */
public class a_2 {
    /** Initialised. */
    public static final AtomicBoolean k = new AtomicBoolean();
    public static final a_2 instance = new a_2();
    /** The modules. */
    public List<FlurryModule> j;
    public final List<Runnable> tasks = new ArrayList<>();

    public static a_2 a() {
        return instance;
    }

    public void c(Runnable task) {
        tasks.add(task);
        task.run();
    }
}
