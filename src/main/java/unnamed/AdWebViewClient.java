/*
 * Dispatches the page's messages to Java handlers registered by name, and runs a ready listener
 * after every page load. The map of handler lists is guarded by this client's monitor. Each list
 * is copy-on-write, so dispatch can walk a list after leaving the lock while handlers are added or
 * removed.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the handlers of an AdWebView by name. A navigation to bridge://NAME?key=value&... is the
 * page's message: it goes to the handlers of NAME with the query as parameters, and is not loaded.
 */
public class AdWebViewClient extends WebViewClient {

    private final AdWebView adWebView;
    private final Map<String, List<EventHandler<? super AdWebView>>> handlers = new HashMap<>();
    private Runnable readyListener;

    AdWebViewClient(AdWebView adWebView) {
        this.adWebView = adWebView;
    }

    /**
     * The same handler added twice is kept twice and called twice per message.
     */
    public synchronized void addHandler(String name, EventHandler<? super AdWebView> handler) {
        if (!handlers.containsKey(name)) {
            handlers.put(name, new CopyOnWriteArrayList<EventHandler<? super AdWebView>>());
        }
        handlers.get(name).add(handler);
    }

    /**
     * Removing inside the loop works because a copy-on-write list iterates over a snapshot.
     */
    public synchronized void removeHandlers(String name, Filter filter) {
        List<EventHandler<? super AdWebView>> named = handlers.get(name);
        if (named != null) {
            for (EventHandler<? super AdWebView> handler : named) {
                if (filter.matches(handler)) {
                    named.remove(handler);
                }
            }
        }
    }

    public void setReadyListener(Runnable readyListener) {
        this.readyListener = readyListener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (readyListener != null) {
            readyListener.run();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Any other scheme returns false, and the web view loads the url as usual.
        if (!"bridge".equals(uri.getScheme())) {
            return false;
        }
        Map<String, String> params = new HashMap<>();
        for (String key : uri.getQueryParameterNames()) {
            params.put(key, uri.getQueryParameter(key));
        }
        List<EventHandler<? super AdWebView>> named;
        synchronized (this) {
            named = handlers.get(uri.getHost());
        }
        if (named != null) {
            for (EventHandler<? super AdWebView> handler : named) {
                handler.handle(adWebView, params);
            }
        }
        // Returns true even when no handler is registered, so a bridge url is never loaded.
        return true;
    }
}
