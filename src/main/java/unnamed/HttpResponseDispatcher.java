/*
 * When run, emits a completed HTTP response as a "fetchHttpRequestCompleted" event on the client's
 * emitter, then logs.
 */
package unnamed;

import org.json.JSONObject;

final class HttpResponseDispatcher
  implements Runnable
{
  private HttpRequestClient client;
  private JSONObject response;
  
  HttpResponseDispatcher(HttpRequestClient client, JSONObject response)
  {
    this.client = client;
    this.response = response;
  }
  
  @Override
  public final void run()
  {
    client.eventEmitter.emit("fetchHttpRequestCompleted", response);
    // Logged after emit, so the message appears only if emit returned without throwing.
    Logger.debug("Dispatched http response.");
  }
}
