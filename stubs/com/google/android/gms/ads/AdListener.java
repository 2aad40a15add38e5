package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's listener (the ad service is not rebuilt here): the callbacks that
 * an interstitial gives its listener.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
