/*
 * Calls the ReadyCallback when run; the engine argument is not kept.
 */
package unnamed;

final class ReadyNotifier
  implements Runnable
{
  private ReadyCallback callback;
  
  ReadyNotifier(WebViewJsEngine engine, ReadyCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public final void run()
  {
    callback.onReady();
  }
}
