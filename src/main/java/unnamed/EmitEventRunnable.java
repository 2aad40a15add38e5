package unnamed;

import org.json.JSONObject;

final class EmitEventRunnable
  implements Runnable
{
  private WebViewJsEngine webViewJsEngine;
  private String eventName;
  private JSONObject params;
  
  EmitEventRunnable(WebViewJsEngine paramWebViewJsEngine, String paramString, JSONObject paramJSONObject)
  {
    webViewJsEngine = paramWebViewJsEngine;
    eventName = paramString;
    params = paramJSONObject;
  }
  
  @Override
  public final void run()
  {
    webViewJsEngine.adWebView.sendMessage(eventName, params);
  }
}
