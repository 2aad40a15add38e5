package unnamed;

public abstract interface TrackedEventBridge
  extends EventBridge
{
  public abstract void unregisterAll();
}
