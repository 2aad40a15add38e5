package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.util.Map;

import org.json.JSONObject;

/**
 * The hidden web view in which the engine's page runs. Messages reach the page as calls of its
 * function receiveMessage(name, params); the page's messages come back through the client.
 */
public class AdWebView extends WebView {

    private final AdWebViewClient client;

    AdWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        client = new AdWebViewClient(this);
        client.addHandler("startStop", new StartStopHandler());
        setWebViewClient(client);
    }

    public View getView() {
        return this;
    }

    @Override
    public AdWebViewClient getWebViewClient() {
        return client;
    }

    public void emit(String name, Map<String, ?> params) {
        sendMessage(name, new JSONObject(params));
    }

    public void emit(String name, JSONObject params) {
        sendMessage(name, params);
    }

    public void sendMessage(String name, JSONObject params) {
        evaluateJavascript("receiveMessage(" + JSONObject.quote(name) + "," + params + ");", null);
    }

    public void setRunning(boolean running) {
        if (running) {
            onResume();
        } else {
            onPause();
        }
    }
}
