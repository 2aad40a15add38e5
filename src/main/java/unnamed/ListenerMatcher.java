package unnamed;

final class ListenerMatcher
  implements Filter
{
  private final EventHandler paramEventHandler;
  
  ListenerMatcher(EventHandler paramEventHandler1)
  {
    paramEventHandler = paramEventHandler1;
  }
  
  @Override
  public final boolean matches(Object paramObject)
  {
    EventHandler localEventHandler1 = paramEventHandler;
    EventHandler localEventHandler2 = (EventHandler)paramObject;
    return ((localEventHandler2 instanceof HandlerWrapper)) && (((HandlerWrapper)localEventHandler2).handler.equals(localEventHandler1));
  }
}
