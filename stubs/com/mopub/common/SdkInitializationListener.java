package com.mopub.common;

/** Stand-in for MoPub's initialisation listener; MoPub's servers are gone. */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
