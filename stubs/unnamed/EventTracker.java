package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service (not rebuilt here): always enabled, it logs each event that
 * it is given under the tag "EventTracker".
 */
public class EventTracker {

    public boolean isEnabled(Context context) {
        return true;
    }

    public void trackEvent(Context context, String eventName, String eventId) {
        Log.i("EventTracker", "event " + eventName + " id " + eventId);
    }
}
