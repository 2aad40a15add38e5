package unnamed;

import android.content.Context;
import android.support.annotation.Keep;

import java.util.Map;

@Keep
public final class AnalyticsEventHandler
  implements EventHandler<Object>
{
  private final Context context;
  
  public AnalyticsEventHandler(Context paramContext)
  {
    context = paramContext;
  }
  
  @Override
  public final void handle(Object paramObject, Map<String, String> paramMap)
  {
    if (!ServiceLocator.getEventTracker().isEnabled(context)) {
      return;
    }
    String str1 = (String)paramMap.get("eventName");
    String str2 = (String)paramMap.get("eventId");
    ServiceLocator.getEventTracker().trackEvent(context, str1, str2);
  }
}
