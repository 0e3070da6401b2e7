package com.mopub.mobileads;

/** Stand-in for MoPub's error codes; MoPub's servers are gone. */
public enum MoPubErrorCode {
    /**
     * Only NO_FILL exists here.
     */
    NO_FILL
}
