package unnamed;

import java.util.Map;

final class StartStopHandler
  implements EventHandler<AdWebView>
{
  @Override
  public final void handle(AdWebView paramAdWebView, Map<String, String> paramMap)
  {
    if (paramMap.keySet().contains("start")) {
      paramAdWebView.setRunning(true);
    }
    if (paramMap.keySet().contains("stop")) {
      paramAdWebView.setRunning(false);
    }
  }
}
