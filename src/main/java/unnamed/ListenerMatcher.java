/*
 * A filter that picks out HandlerWrapper entries wrapping a given handler; WebViewJsEngine uses it
 * to unsubscribe.
 */
package unnamed;

final class ListenerMatcher
  implements Filter
{
  private final EventHandler handler;
  
  ListenerMatcher(EventHandler handler)
  {
    this.handler = handler;
  }
  
  @Override
  public final boolean matches(Object object)
  {
    // Compared with equals, so unless the handler overrides it only the same instance matches;
    // objects that are not wrappers never match.
    return (object instanceof HandlerWrapper) && ((HandlerWrapper) object).handler.equals(handler);
  }
}
