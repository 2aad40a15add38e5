/*
 * On success, moves the engine onto the shared executor, where SessionDispatchTask runs the
 * factory's callback and then destroys the engine.
 */
package unnamed;

final class ExecutorSessionCallback
  implements SuccessCallback
{


    /**
     * SessionDispatchTask reads engineCallback through this field.
     */
    final JsEngineFactory factory;

    ExecutorSessionCallback(JsEngineFactory  jsEngineFactory)
  {
      factory = jsEngineFactory;
  }
  
  @Override
  public final void onSuccess(Object engine)
  {
    ThreadPools.executor.execute(new SessionDispatchTask(this, (JsEngine) engine));
  }
}
