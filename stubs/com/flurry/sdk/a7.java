package com.flurry.sdk;

/** Analytics stand-in (no network): the agent's modules, each keeping the setting handed to it. */
public class a7 {
    public static final a7 instance = new a7();
    public final Module a = new Module(), b = new Module(), c = new Module(), d = new Module(),
            e = new Module(), f = new Module(), g = new Module(), h = new Module(), i = new Module(),
            j = new Module(), k = new Module(), l = new Module(), n = new Module(), o = new Module(),
            p = new Module();

    public static a7 a() {
        return instance;
    }

    public static class Module {
        public String setting;
        /** Turned on by the app. */
        public boolean l;

        public void a(String setting) {
            this.setting = setting;
        }
    }
}
