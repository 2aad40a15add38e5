package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The background threads on which the library does its slow work.
 */
final class ThreadPools {

    static final Executor executor = Executors.newCachedThreadPool();

    private ThreadPools() {
    }
}
