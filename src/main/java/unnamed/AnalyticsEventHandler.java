/*
 * Forwards an event named in a bridge message to the event tracker for the stored context, and
 * does nothing while tracking is disabled.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Keep;

import java.util.Map;

@Keep
public final class AnalyticsEventHandler
  implements EventHandler<Object>
{
  private final Context context;
  
  public AnalyticsEventHandler(Context context)
  {
    this.context = context;
  }
  
  @Override
  public final void handle(Object bridge, Map<String, String> params)
  {
    // Checked on every call, so enabling or disabling tracking later takes effect without building
    // a new handler.
    if (!ServiceLocator.getEventTracker().isEnabled(context)) {
      return;
    }
    // A missing key gives null, which is passed on to the tracker unchanged.
    String eventName = params.get("eventName");
    String eventId = params.get("eventId");
    ServiceLocator.getEventTracker().trackEvent(context, eventName, eventId);
  }
}
