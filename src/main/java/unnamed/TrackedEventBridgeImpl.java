/*
 * Wraps another bridge and passes every call through, recording each subscribed name and handler
 * so that unregisterAll undoes exactly those subscriptions. Emits and messages are forwarded
 * without being tracked, and handlers added directly on the delegate are never recorded here.
 */
package unnamed;

import android.support.annotation.Keep;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

@Keep
public final class TrackedEventBridgeImpl
  implements TrackedEventBridge
{
  private final EventBridge delegate;
  /**
   * SimpleEntry compares by both key and value, so subscribing the same name and handler twice
   * leaves one entry.
   */
  private final HashSet<AbstractMap.SimpleEntry<String, EventHandler<? super EventBridge>>> handlers;
  
  public TrackedEventBridgeImpl(EventBridge delegate)
  {
    this.delegate = delegate;
    handlers = new HashSet<>();
  }
  
  @Override
  public final void emit(String name, Map<String, ?> params)
  {
    delegate.emit(name, params);
  }
  
  @Override
  public final void emit(String name, JSONObject params)
  {
    delegate.emit(name, params);
  }
  
  @Override
  public final void subscribe(String name, EventHandler<? super EventBridge> handler)
  {
    delegate.subscribe(name, handler);
    handlers.add(new AbstractMap.SimpleEntry<>(name, handler));
  }
  
  @Override
  public final void unregisterAll()
  {
    for (AbstractMap.SimpleEntry<String, EventHandler<? super EventBridge>> entry : handlers)
    {
      Logger.verbose("Unregistering eventhandler: " + entry.getValue());
      // Unsubscribes on the delegate only; the set is cleared after the loop, because removing
      // entries inside the loop would throw ConcurrentModificationException.
      delegate.unsubscribe(entry.getKey(), entry.getValue());
    }
    handlers.clear();
  }
  
  @Override
  public final void unsubscribe(String name, EventHandler<? super EventBridge> handler)
  {
    delegate.unsubscribe(name, handler);
    // A fresh entry equal to the recorded one removes it; a pair that was never recorded leaves
    // the set unchanged.
    handlers.remove(new AbstractMap.SimpleEntry<>(name, handler));
  }
  
  @Override
  public final void sendMessage(String name, JSONObject params)
  {
    delegate.sendMessage(name, params);
  }
}
