package com.flurry.sdk;

/** Analytics stand-in (no network): keeps the API key and whether a session was opened. */
public class o0 {
    public static final o0 instance = new o0();
    /** The API key. */
    public String b;
    public boolean sessionStarted;

    public static o0 c() {
        return instance;
    }

    /** Opens the session. */
    public void b() {
        sessionStarted = true;
    }
}
