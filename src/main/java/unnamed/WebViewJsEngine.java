/*
 * Runs JavaScript in an ad web view that draws nothing. Script and HTML loads, evaluation and
 * outgoing messages are moved to the main thread, while subscriptions go straight to the view's
 * web client. Handlers are wrapped in HandlerWrapper on subscribe and found again by
 * ListenerMatcher on unsubscribe. newSession returns a TrackedEventBridgeImpl over this engine, so
 * the handlers one caller adds can be removed together.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.Keep;

import com.google.android.gms.internal.zzaop;

import java.util.Map;

import org.json.JSONObject;

@Keep
public final class WebViewJsEngine
        implements JsEngine
{
    final AdWebView adWebView;

    private final Context context;

    public WebViewJsEngine(Context context, AdRequestParams adRequestParams, @Nullable AdOptions adOptions, RequestExtras requestExtras)
            throws zzaop
    {
        this.context = context;
        // Builds the web view through the service locator's factory, with a fresh ad size and
        // config.
        adWebView = ServiceLocator.getWebViewFactory().createAdWebView(context, AdSizeFactory.create(), "", false, false, adOptions, adRequestParams, null, null, null, ConfigFactory.create());
        // Tells Android that the view has no drawing of its own to do.
        adWebView.getView().setWillNotDraw(true);
    }

    /**
     * On the main thread the task runs at once and synchronously; from any other thread it is
     * posted and runs later, so callers cannot assume it has finished.
     */
    private static void runOnMainThread(Runnable runnable)
    {
        MainThreadAsserts.getInstance();
        if (PlatformUtils.isMainThread())
        {
            runnable.run();
            return;
        }
        MainHandler.handler.post(runnable);
    }

    @Override
    public final void destroy()
    {
        adWebView.destroy();
    }

    @Override
    public final void emit(String name, Map<String, ?> params)
    {
        // Unlike sendMessage, both emit overloads call the web view directly on the caller's
        // thread.
        adWebView.emit(name, params);
    }

    @Override
    public final void emit(String name, JSONObject params)
    {
        adWebView.emit(name, params);
    }

    @Override
    public final void evaluate(String code)
    {
        runOnMainThread(new EvaluateScriptRunnable(this, code));
    }

    @Override
    public final void loadHtml(String html)
    {
        runOnMainThread(new LoadHtmlRunnable(this, html));
    }

    @Override
    public final void loadScript(String scriptUrl)
    {
        // Puts the URL into a minimal page whose only content is the script tag, so "a.js" gives
        // <script src="a.js">.
        String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", scriptUrl);
        runOnMainThread(new LoadScriptHtmlRunnable(this, html));
    }

    @Override
    public final TrackedEventBridge newSession()
    {
        // Each call returns a new tracker over this engine, with its own empty handler set.
        return new TrackedEventBridgeImpl(this);
    }

    @Override
    public final void subscribe(String name, EventHandler<? super EventBridge> handler)
    {
        // The wrapper carries this engine along with the handler; unsubscribe finds it again by
        // the inner handler.
        adWebView.getWebViewClient().addHandler(name, new HandlerWrapper(this, handler));
    }

    @Override
    public final void unsubscribe(String name, EventHandler<? super EventBridge> handler)
    {
        // Removes the wrappers under this name whose inner handler equals the given one, as judged
        // by ListenerMatcher.
        adWebView.getWebViewClient().removeHandlers(name, new ListenerMatcher(handler));
    }

    @Override
    public final void sendMessage(String name, JSONObject params)
    {
        runOnMainThread(new EmitEventRunnable(this, name, params));
    }

    @Override
    public final void whenReady(ReadyCallback callback)
    {
        // The listener is set on the web client; ReadyNotifier receives both this engine and the
        // callback.
        adWebView.getWebViewClient().setReadyListener(new ReadyNotifier(this, callback));
    }
}
