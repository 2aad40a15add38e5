/*
 * Starts or stops the web view according to which keys the message carries; the values of those
 * keys are ignored.
 */
package unnamed;

import java.util.Map;

final class StartStopHandler
  implements EventHandler<AdWebView>
{
  @Override
  public final void handle(AdWebView adWebView, Map<String, String> params)
  {
    if (params.containsKey("start")) {
      adWebView.setRunning(true);
    }
    // When both keys are present, start is applied and then stop, leaving the view stopped.
    if (params.containsKey("stop")) {
      adWebView.setRunning(false);
    }
  }
}
