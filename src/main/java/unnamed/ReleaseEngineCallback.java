/*
 * The success half of the pair that JsEngineReference.release registers: logs, then asks the
 * factory to release its engine reference.
 */
package unnamed;

final class ReleaseEngineCallback
  implements SuccessCallback
{
  private JsEngineReference jsEngineReference;
  
  ReleaseEngineCallback(JsEngineReference jsEngineReference)
  {
    this.jsEngineReference = jsEngineReference;
  }
  
  @Override
  public final void onSuccess(Object session)
  {
    Logger.verbose("Releasing engine reference.");
    jsEngineReference.factory.releaseEngineReference();
  }
}
