package unnamed;

final class SessionDispatchTask
  implements Runnable
{
  private final ExecutorSessionCallback callback;
  private final JsEngine jsEngine;
  
  SessionDispatchTask(ExecutorSessionCallback paramExecutorSessionCallback, JsEngine paramJsEngine)
  {
    callback = paramExecutorSessionCallback;
    jsEngine = paramJsEngine;
  }
  
  @Override
  public final void run()
  {
      callback.factory.engineCallback.apply(jsEngine);
       jsEngine.destroy();
  }
}
