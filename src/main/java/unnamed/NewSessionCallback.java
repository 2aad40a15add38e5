package unnamed;

final class NewSessionCallback
  implements SuccessCallback
{
  private JsEngineReference jsEngineReference;
  
  NewSessionCallback(JsEngineFactory jsEngineFactory, JsEngineReference jsEngineReference1)
  {
    jsEngineReference = jsEngineReference1;
  }
  
  @Override
  public final void onSuccess(Object paramObject)
  {
    JsEngine localJsEngine = (JsEngine)paramObject;
    Logger.verbose("Getting a new session for JS Engine.");
    jsEngineReference.resolve(localJsEngine.newSession());
  }
}
