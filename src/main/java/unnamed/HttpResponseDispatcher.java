package unnamed;

import org.json.JSONObject;

final class HttpResponseDispatcher
  implements Runnable
{
  private HttpRequestClient client;
  private JSONObject response;
  
  HttpResponseDispatcher(HttpRequestClient paramHttpRequestClient, JSONObject paramJSONObject)
  {
    this.client = paramHttpRequestClient;
    this.response = paramJSONObject;
  }
  
  @Override
  public final void run()
  {
    client.eventEmitter.emit("fetchHttpRequestCompleted", response);
    Logger.debug("Dispatched http response.");
  }
}
