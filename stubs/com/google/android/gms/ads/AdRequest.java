package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's request (the ad service is not rebuilt here).
 */
public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
