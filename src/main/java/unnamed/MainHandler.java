package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
final class MainHandler {

    static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
