/*
 * True only on the thread that runs the main looper.
 */
package unnamed;

import android.os.Looper;

final class PlatformUtils {

    private PlatformUtils() {
    }

    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
