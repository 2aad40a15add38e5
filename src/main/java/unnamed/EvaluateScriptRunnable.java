/*
 * When run, evaluates the stored script in the engine's web view and ignores the result.
 */
package unnamed;

final class EvaluateScriptRunnable
  implements Runnable
{
  private WebViewJsEngine engine;
  private String script;
  
  EvaluateScriptRunnable(WebViewJsEngine engine, String script)
  {
    this.engine = engine;
    this.script = script;
  }
  
  @Override
  public final void run()
  {
    engine.adWebView.evaluateJavascript(script, null);
  }
}
