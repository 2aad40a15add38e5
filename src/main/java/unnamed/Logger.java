/*
 * Static wrappers over android.util.Log at debug and verbose level, all under the one tag below.
 */
package unnamed;

import android.util.Log;

/**
 * Writes the library's log lines under one tag.
 */
final class Logger {

    static final String TAG = "JsEngine";

    private Logger() {
    }

    static void debug(String message) {
        Log.d(TAG, message);
    }

    static void debug(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }

    static void verbose(String message) {
        Log.v(TAG, message);
    }
}
