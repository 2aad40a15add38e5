/*
 * Ends a session at most once: under the lock it marks itself ended, then registers callbacks that
 * unregister the session's handlers and release the factory's engine reference.
 */
package unnamed;

public final class JsEngineReference extends ReferenceManager<EventBridge> {

    private final Object lock;

    final JsEngineFactory factory;

    /**
     * Guarded by lock; once true, later release calls return at once without registering anything.
     */
    private boolean ended;

    public JsEngineReference(JsEngineFactory jsEngineFactory) {
        lock = new Object();
        factory = jsEngineFactory;
    }

    public final void release() {
        synchronized (lock) {
            if (ended) {
                return;
            }
            ended = true;

            addCallbacks(new EndSessionCallback(this), new DefaultErrorCallback());
            // The success and failure callbacks both release the engine reference, so it is
            // released whichever way the reference turns out.
            addCallbacks(new ReleaseEngineCallback(this), new ReleaseEngineOnFailure(this));
        }

    }

}
