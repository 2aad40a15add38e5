/*
 * Anything that passes on a named message with JSON parameters.
 */
package unnamed;

import org.json.JSONObject;

public interface JsBridgeBase {

    void sendMessage(String name, JSONObject params);
}
