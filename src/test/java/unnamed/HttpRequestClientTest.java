/*
 * Tests the page's HTTP fetch bridge against a local HttpServer that serves a small JSON body at
 * /config. The web view comes from JsEngineFactory and is picked up through HostWebView.made once
 * the main looper has run. Each fetch sends a bridge URL, waits for the engine to evaluate a
 * receiveMessage call for fetchHttpRequestCompleted, and parses the JSON in that call. One success
 * case and one refused-connection case are checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostWebView.class)
public class HttpRequestClientTest {

    private HttpServer server;
    private AdWebView webView;
    private ShadowWebView page;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the test later reads back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            byte[] body = "{\"level\":3}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The list is static and outlives each test, so it is cleared before the engine is built.
        // Index 0 is then the web view made below.
        HostWebView.made.clear();
        // The reference is dropped and there is no hand-over consumer. Building the engine is
        // posted to the main looper, which idle() then runs.
        new JsEngineFactory(RuntimeEnvironment.getApplication(), "https://engine.test/main.js", null).newReference();
        shadowOf(Looper.getMainLooper()).idle();
        webView = (AdWebView) HostWebView.made.get(0);
        page = shadowOf(webView);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private JSONObject fetch(String url) throws Exception {
        webView.getWebViewClient().shouldOverrideUrlLoading(webView,
                "bridge://fetchHttpRequest?url=" + URLEncoder.encode(url, "UTF-8"));
        String prefix = "receiveMessage(\"fetchHttpRequestCompleted\",";
        // The reply arrives later, from outside this call, so the helper polls the main looper
        // until the evaluated script starts with the completion prefix.
        JsEngineTestSupport.await(() -> page.getLastEvaluatedJavascript() != null && page.getLastEvaluatedJavascript().startsWith(prefix));
        String script = page.getLastEvaluatedJavascript();
        // Cutting off the prefix and the final two characters ");" leaves the JSON. For example,
        // receiveMessage("fetchHttpRequestCompleted",{"a":1}); yields {"a":1}.
        return new JSONObject(script.substring(prefix.length(), script.length() - 2));
    }

    @Test
    public void pageFetchComesBackWithTheBodyOrTheError() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
        JSONObject response = fetch(url);
        assertEquals(url, response.getString("url"));
        assertEquals(200, response.getInt("statusCode"));
        assertEquals("{\"level\":3}", response.getString("body"));

        int unused;
        // A port the system just handed out, and that is then closed, very likely has no listener,
        // so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            unused = socket.getLocalPort();
        }
        String nowhere = "http://127.0.0.1:" + unused + "/config";
        // Without this, the last evaluated script would still be the previous success reply, and
        // the wait would return it at once.
        webView.evaluateJavascript("clear();", null);
        JSONObject failure = fetch(nowhere);
        assertEquals(nowhere, failure.getString("url"));
        // A failure carries the exception text under error and has no body key.
        assertTrue(failure.getString("error").contains("ConnectException"));
        assertFalse(failure.has("body"));
    }
}
