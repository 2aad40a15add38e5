package unnamed;

public  abstract interface EventBridge
  extends EventEmitter, JsBridgeBase
{
  public abstract void subscribe(String paramString, EventHandler<? super EventBridge> paramEventHandler);
  
  public abstract void unsubscribe(String paramString, EventHandler<? super EventBridge> paramEventHandler);
}
