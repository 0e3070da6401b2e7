package com.flurry.android;

/** Analytics stand-in (no network): a module that the agent can be given. */
public interface FlurryModule {
}
