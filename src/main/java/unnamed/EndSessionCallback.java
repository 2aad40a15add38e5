/*
 * Once a session resolves, removes every handler registered through that session by calling its
 * unregisterAll.
 */
package unnamed;

final class EndSessionCallback
  implements SuccessCallback
{
  EndSessionCallback(JsEngineReference jsEngineReference) {}
  
  @Override
  public final void onSuccess(Object session)
  {
    // The resolved value must be a TrackedEventBridge, as NewSessionCallback supplies; anything
    // else throws ClassCastException.
    Logger.verbose("Ending javascript session.");
    ((TrackedEventBridge) session).unregisterAll();
  }
}
