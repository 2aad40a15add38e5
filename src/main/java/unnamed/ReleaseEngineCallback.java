package unnamed;

final class ReleaseEngineCallback
  implements SuccessCallback
{
  private JsEngineReference jsEngineReference;
  
  ReleaseEngineCallback(JsEngineReference jsEngineReference1)
  {
    jsEngineReference = jsEngineReference1;
  }
  
  @Override
  public final void onSuccess(Object paramSessionDispatchTask)
  {
    Logger.verbose("Releasing engine reference.");
    jsEngineReference.factory.releaseEngineReference();
  }
}
