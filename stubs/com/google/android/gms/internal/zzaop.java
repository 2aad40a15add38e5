package com.google.android.gms.internal;

/**
 * Stand-in for the ad library's exception that tells that no web view could be made.
 */
public class zzaop extends Exception {

    public zzaop(String message, Throwable cause) {
        super(message, cause);
    }
}
