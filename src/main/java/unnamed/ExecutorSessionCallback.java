package unnamed;

final class ExecutorSessionCallback
  implements SuccessCallback
{


    final JsEngineFactory factory;

    ExecutorSessionCallback(JsEngineFactory  jsEngineFactory)
  {
      factory = jsEngineFactory;
  }
  
  @Override
  public final void onSuccess(Object paramObject)
  {
    JsEngine localJsEngine = (JsEngine)paramObject;
    ThreadPools.executor.execute(new SessionDispatchTask(this, localJsEngine));
  }
}
