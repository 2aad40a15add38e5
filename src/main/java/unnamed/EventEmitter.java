/*
 * Sends a named event whose parameters come as either a map or a JSON object.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public interface EventEmitter
{
  void emit(String name, Map<String, ?> params);
  
  void emit(String name, JSONObject params);
}
