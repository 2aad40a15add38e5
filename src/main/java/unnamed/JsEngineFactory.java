package unnamed;

import android.content.Context;

import com.google.android.gms.internal.zzaop;

/**
 * Shares one WebViewJsEngine between references. The first reference makes the engine and loads
 * the script in it; releasing the last hands the engine to engineCallback and destroys it, so the
 * next reference makes a new one.
 */
public final class JsEngineFactory {

    public interface EngineCallback {
        void apply(JsEngine engine);
    }

    private final Object lock = new Object();
    private final Context context;
    private final String scriptUrl;
    final EngineCallback engineCallback;
    private ReferenceManager<JsEngine> engine;
    private int referenceCount;

    public JsEngineFactory(Context context, String scriptUrl, EngineCallback engineCallback) {
        this.context = context;
        this.scriptUrl = scriptUrl;
        this.engineCallback = engineCallback;
    }

    /**
     * A reference that resolves to a new session on the shared engine, or is rejected when no
     * engine can be made. Each reference is released once with release().
     */
    public JsEngineReference newReference() {
        JsEngineReference reference = new JsEngineReference(this);
        synchronized (lock) {
            if (engine == null) {
                final ReferenceManager<JsEngine> created = new ReferenceManager<>();
                engine = created;
                MainHandler.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        createEngine(created);
                    }
                });
            }
            referenceCount++;
            engine.addCallbacks(new NewSessionCallback(this, reference), new RejectReferenceCallback(this, reference));
        }
        return reference;
    }

    void releaseEngineReference() {
        synchronized (lock) {
            referenceCount--;
            if (referenceCount == 0) {
                engine.addCallbacks(new ExecutorSessionCallback(this), new DefaultErrorCallback());
                engine = null;
            }
        }
    }

    private void createEngine(final ReferenceManager<JsEngine> created) {
        try {
            final WebViewJsEngine webViewJsEngine = new WebViewJsEngine(context, new AdRequestParams(), null, new RequestExtras());
            webViewJsEngine.subscribe("fetchHttpRequest", new HttpRequestClient(webViewJsEngine));
            webViewJsEngine.whenReady(new ReadyCallback() {
                @Override
                public void onReady() {
                    created.resolve(webViewJsEngine);
                }
            });
            webViewJsEngine.loadScript(scriptUrl);
        } catch (zzaop e) {
            Logger.debug("No JS engine could be made.", e);
            created.reject();
        }
    }
}
