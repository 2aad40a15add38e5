package unnamed;

import java.util.Map;

import org.json.JSONObject;

public abstract interface EventEmitter
{
  public abstract void emit(String paramString, Map<String, ?> paramMap);
  
  public abstract void emit(String paramString, JSONObject paramJSONObject);
}
