/*
 * Delivers one named message with JSON parameters to the engine's web view when run;
 * WebViewJsEngine.sendMessage hands it to the main thread.
 */
package unnamed;

import org.json.JSONObject;

final class EmitEventRunnable
  implements Runnable
{
  private WebViewJsEngine webViewJsEngine;
  private String eventName;
  private JSONObject params;
  
  EmitEventRunnable(WebViewJsEngine webViewJsEngine, String eventName, JSONObject params)
  {
    this.webViewJsEngine = webViewJsEngine;
    this.eventName = eventName;
    this.params = params;
  }
  
  @Override
  public final void run()
  {
    webViewJsEngine.adWebView.sendMessage(eventName, params);
  }
}
