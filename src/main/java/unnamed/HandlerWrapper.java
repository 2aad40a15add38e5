package unnamed;

import java.util.Map;

/**
 * The handler that the web view's client calls for a subscribed handler: it passes each call on to
 * that handler with the engine as its context.
 */
final class HandlerWrapper implements EventHandler<AdWebView> {

    private final WebViewJsEngine engine;
    final EventHandler<? super EventBridge> handler;

    HandlerWrapper(WebViewJsEngine engine, EventHandler<? super EventBridge> handler) {
        this.engine = engine;
        this.handler = handler;
    }

    @Override
    public final void handle(AdWebView adWebView, Map<String, String> params) {
        handler.handle(engine, params);
    }
}
