/*
 * The failure counterpart of ReleaseEngineCallback: it releases the factory's engine reference
 * without logging.
 */
package unnamed;

final class ReleaseEngineOnFailure
  implements FailureCallback
{
  private JsEngineReference jsEngineReference;
  
  ReleaseEngineOnFailure(JsEngineReference jsEngineReference)
  {
    this.jsEngineReference = jsEngineReference;
  }
  
  @Override
  public final void onFailure()
  {
    jsEngineReference.factory.releaseEngineReference();
  }
}
