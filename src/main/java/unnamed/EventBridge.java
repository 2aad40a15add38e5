/*
 * A message channel that can emit events and add or remove handlers by name.
 */
package unnamed;

public interface EventBridge
  extends EventEmitter, JsBridgeBase
{
  void subscribe(String name, EventHandler<? super EventBridge> handler);
  
  void unsubscribe(String name, EventHandler<? super EventBridge> handler);
}
