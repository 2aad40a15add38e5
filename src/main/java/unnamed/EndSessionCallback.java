package unnamed;

final class EndSessionCallback
  implements SuccessCallback
{
  EndSessionCallback(JsEngineReference jsEngineReference) {}
  
  @Override
  public final void onSuccess(Object paramErrorCallback)
  {
    EventBridge localEventBridge = (EventBridge)paramErrorCallback;
    Logger.verbose("Ending javascript session.");
    ((TrackedEventBridge)localEventBridge).unregisterAll();
  }
}
