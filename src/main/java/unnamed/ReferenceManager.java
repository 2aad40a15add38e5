/*
 * The state and both callback lists are guarded by the monitor of successCallbacks, and the two
 * lists grow in pairs. Settling copies the needed list under that lock and runs the callbacks
 * after leaving it, so a callback can add more callbacks without blocking. JsEngineFactory shares
 * its engine through one of these.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that comes later: it settles once, by resolve or reject, and runs each pair of callbacks
 * given to addCallbacks with the outcome, at once when it has already settled.
 */
public class ReferenceManager<T> {

    private static final int PENDING = 0;
    private static final int RESOLVED = 1;
    private static final int REJECTED = 2;

    private final List<SuccessCallback> successCallbacks = new ArrayList<>();
    private final List<FailureCallback> failureCallbacks = new ArrayList<>();
    private int state = PENDING;
    private T value;

    public void addCallbacks(SuccessCallback successCallback, FailureCallback failureCallback) {
        synchronized (successCallbacks) {
            if (state == PENDING) {
                successCallbacks.add(successCallback);
                failureCallbacks.add(failureCallback);
                return;
            }
        }
        // Already settled: the matching callback runs at once, on the caller's thread.
        if (state == RESOLVED) {
            successCallback.onSuccess(value);
        } else {
            failureCallback.onFailure();
        }
    }

    public void resolve(T value) {
        List<SuccessCallback> callbacks;
        synchronized (successCallbacks) {
            // Only the first settle counts, e.g. reject after resolve does nothing.
            if (state != PENDING) {
                return;
            }
            this.value = value;
            state = RESOLVED;
            callbacks = new ArrayList<>(successCallbacks);
            successCallbacks.clear();
            // Both lists are emptied, so on resolve the failure callbacks never run, and on reject
            // the success callbacks never run.
            failureCallbacks.clear();
        }
        for (SuccessCallback callback : callbacks) {
            callback.onSuccess(value);
        }
    }

    public void reject() {
        List<FailureCallback> callbacks;
        synchronized (successCallbacks) {
            if (state != PENDING) {
                return;
            }
            state = REJECTED;
            callbacks = new ArrayList<>(failureCallbacks);
            successCallbacks.clear();
            failureCallbacks.clear();
        }
        for (FailureCallback callback : callbacks) {
            callback.onFailure();
        }
    }
}
