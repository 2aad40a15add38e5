/*
 * When run, loads an HTML string into the engine's web view as UTF-8 text/html;
 * WebViewJsEngine.loadHtml schedules it.
 */
package unnamed;

final class LoadHtmlRunnable
  implements Runnable
{
  private WebViewJsEngine engine;
  private String html;
  
  LoadHtmlRunnable(WebViewJsEngine engine, String html)
  {
    this.engine = engine;
    this.html = html;
  }
  
  @Override
  public final void run()
  {
    engine.adWebView.loadData(html, "text/html", "UTF-8");
  }
}
