package com.mopub.common;

/** Stand-in for MoPub's SDK configuration; MoPub's servers are gone. */
public class SdkConfiguration {
    public final String adUnitId;

    public SdkConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        public final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * Builds from the ad unit ID alone; MoPub's Builder offers more settings.
         */
        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId);
        }
    }
}
