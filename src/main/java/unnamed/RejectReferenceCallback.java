/*
 * On failure, logs the rejection and rejects the JS engine reference held here.
 */
package unnamed;

final class RejectReferenceCallback
  implements FailureCallback
{
  private JsEngineReference jsEngineReference;
  
  RejectReferenceCallback(JsEngineFactory jsEngineFactory, JsEngineReference jsEngineReference)
  {
    this.jsEngineReference = jsEngineReference;
  }
  
  @Override
  public final void onFailure()
  {
    Logger.verbose("Rejecting reference for JS Engine.");
    jsEngineReference.reject();
  }
}
