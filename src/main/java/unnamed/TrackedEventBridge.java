/*
 * An event bridge that can remove, in one call, every handler registered through it.
 */
package unnamed;

public interface TrackedEventBridge
  extends EventBridge
{
  void unregisterAll();
}
