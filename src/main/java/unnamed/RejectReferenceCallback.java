package unnamed;

final class RejectReferenceCallback
  implements FailureCallback
{
  private JsEngineReference jsEngineReference;
  
  RejectReferenceCallback(JsEngineFactory jsEngineFactory, JsEngineReference jsEngineReference1)
  {
    jsEngineReference = jsEngineReference1;
  }
  
  @Override
  public final void onFailure()
  {
    Logger.verbose("Rejecting reference for JS Engine.");
    jsEngineReference.reject();
  }
}
