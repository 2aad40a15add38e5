/*
 * The request runs on a ThreadPools thread. Its JSON is then posted to the main thread inside an
 * HttpResponseDispatcher, together with this client. JsEngineFactory subscribes it to the page's
 * fetchHttpRequest message.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the "url" of a page's message off the main thread, then hands the page a JSON of the
 * url, the status code and the body, or of the url and the error.
 */
final class HttpRequestClient implements EventHandler<Object> {

    final EventEmitter eventEmitter;

    HttpRequestClient(EventEmitter eventEmitter) {
        this.eventEmitter = eventEmitter;
    }

    @Override
    public final void handle(Object context, Map<String, String> params) {
        final String url = params.get("url");
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Posting moves the hand-back to the main thread, where the web view has to be
                // used.
                MainHandler.handler.post(new HttpResponseDispatcher(HttpRequestClient.this, fetch(url)));
            }
        });
    }

    /**
     * Never throws: each failure ends up as an entry, e.g. {url, error} when the host cannot be
     * reached.
     */
    private static JSONObject fetch(String url) {
        JSONObject response = new JSONObject();
        try {
            response.put("url", url);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int statusCode = connection.getResponseCode();
                    response.put("statusCode", statusCode);
                    // At status 400 and above the body comes from the error stream, since
                    // getInputStream throws for those codes.
                    response.put("body", read(statusCode < 400 ? connection.getInputStream() : connection.getErrorStream()));
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                // If reading the body fails after the code has arrived, the JSON holds both
                // statusCode and error.
                response.put("error", e.toString());
            }
        } catch (JSONException e) {
            Logger.debug("Could not build the http response.", e);
        }
        return response;
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can return null when there is no body; that case gives an empty string.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        in.close();
        // Decoding once at the end keeps intact any UTF-8 character that is split across 1024-byte
        // reads.
        return out.toString("UTF-8");
    }
}
