/*
 * Runs the factory's engine callback on the engine, then destroys the engine, on whichever thread
 * executes it.
 */
package unnamed;

final class SessionDispatchTask
  implements Runnable
{
  private final ExecutorSessionCallback callback;
  private final JsEngine jsEngine;
  
  SessionDispatchTask(ExecutorSessionCallback callback, JsEngine jsEngine)
  {
    this.callback = callback;
    this.jsEngine = jsEngine;
  }
  
  @Override
  public final void run()
  {
      callback.factory.engineCallback.apply(jsEngine);
       // Destroy follows apply, so the callback must finish with the engine before it returns; if
       // apply throws, destroy is skipped.
       jsEngine.destroy();
  }
}
