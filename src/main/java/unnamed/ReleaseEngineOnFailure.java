package unnamed;

final class ReleaseEngineOnFailure
  implements FailureCallback
{
  private JsEngineReference jsEngineReference;
  
  ReleaseEngineOnFailure(JsEngineReference jsEngineReference1)
  {
    jsEngineReference = jsEngineReference1;
  }
  
  @Override
  public final void onFailure()
  {
    jsEngineReference.factory.releaseEngineReference();
  }
}
