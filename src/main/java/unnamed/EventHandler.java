/*
 * Callback for a named message, given a context of type ContextT and string parameters.
 */
package unnamed;

import android.support.annotation.Keep;

import java.util.Map;

@Keep
public interface EventHandler<ContextT>
{
    void handle(ContextT context, Map<String, String> params);
}
