/*
 * Once the engine is available, creates a new tracked session from it and resolves the reference
 * with that session.
 */
package unnamed;

final class NewSessionCallback
  implements SuccessCallback
{
  private JsEngineReference jsEngineReference;
  
  NewSessionCallback(JsEngineFactory jsEngineFactory, JsEngineReference jsEngineReference)
  {
    this.jsEngineReference = jsEngineReference;
  }
  
  @Override
  public final void onSuccess(Object engine)
  {
    Logger.verbose("Getting a new session for JS Engine.");
    // EndSessionCallback later casts this resolved value back to TrackedEventBridge.
    jsEngineReference.resolve(((JsEngine) engine).newSession());
  }
}
