/*
 * Tests WebViewJsEngine on its own, against Robolectric's shadow web view. One test covers loading
 * HTML and scripts, the ready callback and the receiveMessage calls that carry messages into the
 * page. Another covers how bridge URLs from the page reach subscribed handlers, and the last
 * covers how a session removes only the handlers it added. The recorder stores every context and
 * parameter map that it is handed, in order of arrival.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostWebView.class)
public class WebViewJsEngineTest {

    private WebViewJsEngine engine;
    private ShadowWebView page;
    private final List<Object> contexts = new ArrayList<>();
    private final List<Map<String, String>> received = new ArrayList<>();
    /**
     * Contexts and parameters are kept in separate lists so that each can be checked on its own.
     */
    private final EventHandler<Object> recorder = new EventHandler<Object>() {
        @Override
        public void handle(Object context, Map<String, String> params) {
            contexts.add(context);
            received.add(params);
        }
    };

    @Before
    public void setUp() throws Exception {
        engine = new WebViewJsEngine(RuntimeEnvironment.getApplication(), new AdRequestParams(), null, new RequestExtras());
        page = shadowOf(engine.adWebView);
    }

    private boolean message(String url) {
        return engine.adWebView.getWebViewClient().shouldOverrideUrlLoading(engine.adWebView, url);
    }

    @Test
    public void engineLoadsThePageRunsScriptsAndMessagesIt() throws Exception {
        assertTrue(engine.adWebView.getSettings().getJavaScriptEnabled());
        // A one-element array lets the anonymous callback count its calls, so a second call would
        // show as 2.
        final int[] ready = {0};
        engine.whenReady(new ReadyCallback() {
            @Override
            public void onReady() {
                ready[0]++;
            }
        });

        engine.loadHtml("<p>engine</p>");
        // loadHtml passes its markup through unchanged.
        assertEquals("<p>engine</p>", page.getLastLoadData().data);
        engine.loadScript("https://engine.test/main.js");
        // loadScript wraps the URL in a script tag inside the loaded page, rather than loading the
        // URL directly.
        assertTrue(page.getLastLoadData().data.contains("<script src=\"https://engine.test/main.js\"></script>"));
        // The ready callback waits for the page to finish loading.
        assertEquals(0, ready[0]);
        engine.adWebView.getWebViewClient().onPageFinished(engine.adWebView, "about:blank");
        // The finished load fires the ready callback exactly once.
        assertEquals(1, ready[0]);

        engine.evaluate("start();");
        assertEquals("start();", page.getLastEvaluatedJavascript());
        engine.emit("tick", Collections.singletonMap("n", "1"));
        // A Map's values go out as JSON strings, so "1" stays quoted. Messages take the form
        // receiveMessage("name",json);.
        assertEquals("receiveMessage(\"tick\",{\"n\":\"1\"});", page.getLastEvaluatedJavascript());
        engine.emit("tock", new JSONObject().put("n", 2));
        // A JSONObject keeps its types, so the number 2 stays unquoted.
        assertEquals("receiveMessage(\"tock\",{\"n\":2});", page.getLastEvaluatedJavascript());
        engine.sendMessage("note", new JSONObject().put("text", "hi"));
        assertEquals("receiveMessage(\"note\",{\"text\":\"hi\"});", page.getLastEvaluatedJavascript());
    }

    @Test
    public void subscribedHandlerGetsThePageMessagesUntilUnsubscribed() {
        engine.subscribe("score", recorder);
        // A bridge URL is consumed (true). Its host picks the event, and its query is decoded, so
        // a%20b arrives as "a b".
        assertTrue(message("bridge://score?points=3&player=a%20b"));
        Map<String, String> expected = new HashMap<>();
        expected.put("points", "3");
        expected.put("player", "a b");
        assertEquals(Collections.singletonList(expected), received);
        // Handlers subscribed on the engine receive the engine itself as their context.
        assertSame(engine, contexts.get(0));

        // Any other scheme returns false, so the web view loads it as a normal page, and no
        // handler runs.
        assertFalse("a page link is loaded, not handled", message("https://engine.test/score?points=4"));
        engine.unsubscribe("score", recorder);
        // The URL is still consumed after unsubscribing, even though no handler receives it.
        assertTrue(message("bridge://score?points=5"));
        assertEquals(1, received.size());
    }

    @Test
    public void sessionUnregistersOnlyWhatWasSubscribedThroughIt() {
        final List<String> engineCalls = new ArrayList<>();
        engine.subscribe("score", new EventHandler<Object>() {
            @Override
            public void handle(Object context, Map<String, String> params) {
                engineCalls.add(params.get("points"));
            }
        });
        TrackedEventBridge session = engine.newSession();
        // The same recorder is added under two names through the session. The engine's own score
        // handler stays outside the session.
        session.subscribe("score", recorder);
        session.subscribe("level", recorder);
        message("bridge://score?points=1");
        // The first score message reaches both score handlers, so the recorder holds one entry.
        assertEquals(1, received.size());

        // Only the handlers added through this session are removed.
        session.unregisterAll();
        message("bridge://score?points=2");
        message("bridge://level?n=3");
        assertEquals(1, received.size());
        // The engine-level handler saw both score messages, including the one sent after the
        // session was cleared.
        assertEquals(java.util.Arrays.asList("1", "2"), engineCalls);
    }
}
