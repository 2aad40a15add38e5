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
  private final HashSet<AbstractMap.SimpleEntry<String, EventHandler<? super EventBridge>>> handlers;
  
  public TrackedEventBridgeImpl(EventBridge paramEventBridge)
  {
    delegate = paramEventBridge;
    handlers = new HashSet<>();
  }
  
  @Override
  public final void emit(String paramString, Map<String, ?> paramMap)
  {
    delegate.emit(paramString, paramMap);
  }
  
  @Override
  public final void emit(String paramString, JSONObject paramJSONObject)
  {
    delegate.emit(paramString, paramJSONObject);
  }
  
  @Override
  public final void subscribe(String paramString, EventHandler<? super EventBridge> paramEventHandler)
  {
    delegate.subscribe(paramString, paramEventHandler);
    handlers.add(new AbstractMap.SimpleEntry<>(paramString, paramEventHandler));
  }
  
  @Override
  public final void unregisterAll()
  {
    for (AbstractMap.SimpleEntry localSimpleEntry : handlers)
    {
      String str1 = String.valueOf(((EventHandler)localSimpleEntry.getValue()).toString());
      Logger.verbose(str1.length() != 0 ? "Unregistering eventhandler: ".concat(str1) : new String("Unregistering eventhandler: "));
      delegate.unsubscribe((String)localSimpleEntry.getKey(), (EventHandler)localSimpleEntry.getValue());
    }
    handlers.clear();
  }
  
  @Override
  public final void unsubscribe(String paramString, EventHandler<? super EventBridge> paramEventHandler)
  {
    delegate.unsubscribe(paramString, paramEventHandler);
    handlers.remove(new AbstractMap.SimpleEntry<>(paramString, paramEventHandler));
  }
  
  @Override
  public final void sendMessage(String paramString, JSONObject paramJSONObject)
  {
    delegate.sendMessage(paramString, paramJSONObject);
  }
}
