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

    public WebViewJsEngine(Context paramContext, AdRequestParams paramAdRequestParams, @Nullable AdOptions paramAdOptions, RequestExtras requestExtras)
            throws zzaop
    {
        context = paramContext;
        adWebView = ServiceLocator.getWebViewFactory().createAdWebView(paramContext, AdSizeFactory.create(), "", false, false, paramAdOptions, paramAdRequestParams, null, null, null, ConfigFactory.create());
        adWebView.getView().setWillNotDraw(true);
    }

    private static void runOnMainThread(Runnable paramRunnable)
    {
        MainThreadAsserts.getInstance();
        if (PlatformUtils.isMainThread())
        {
            paramRunnable.run();
            return;
        }
        MainHandler.handler.post(paramRunnable);
    }

    @Override
    public final void destroy()
    {
        adWebView.destroy();
    }

    @Override
    public final void emit(String paramString, Map<String, ?> paramMap)
    {
        adWebView.emit(paramString, paramMap);
    }

    @Override
    public final void emit(String paramString, JSONObject paramJSONObject)
    {
        adWebView.emit(paramString, paramJSONObject);
    }

    @Override
    public final void evaluate(String paramString)
    {
        runOnMainThread(new EvaluateScriptRunnable(this, paramString));
    }

    @Override
    public final void loadHtml(String paramString)
    {
        runOnMainThread(new LoadHtmlRunnable(this, paramString));
    }

    @Override
    public final void loadScript(String paramString)
    {
        String format = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", paramString);
        runOnMainThread(new LoadScriptHtmlRunnable(this, format));
    }

    @Override
    public final TrackedEventBridge newSession()
    {
        return new TrackedEventBridgeImpl(this);
    }

    @Override
    public final void subscribe(String name, EventHandler<? super EventBridge> paramEventHandler)
    {
        adWebView.getWebViewClient().addHandler(name, new HandlerWrapper(this, paramEventHandler));
    }

    @Override
    public final void unsubscribe(String paramString, EventHandler<? super EventBridge> paramEventHandler)
    {
        adWebView.getWebViewClient().removeHandlers(paramString, new ListenerMatcher(paramEventHandler));
    }

    @Override
    public final void sendMessage(String paramString, JSONObject paramJSONObject)
    {
        runOnMainThread(new EmitEventRunnable(this, paramString, paramJSONObject));
    }

    @Override
    public final void whenReady(ReadyCallback paramReadyCallback)
    {
        adWebView.getWebViewClient().setReadyListener(new ReadyNotifier(this, paramReadyCallback));
    }
}
