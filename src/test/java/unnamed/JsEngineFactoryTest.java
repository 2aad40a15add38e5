/*
 * Tests how JsEngineFactory shares a single WebViewJsEngine between references and counts them
 * down. Sessions are taken from each reference's callbacks. Releasing a reference drops only that
 * session's handlers, and releasing the last one hands the engine to the consumer and destroys its
 * web view. A later reference then builds a fresh engine. When HostWebView.missing makes creation
 * throw, every reference is rejected, and releasing those references still lets a later one try
 * again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostWebView.class)
public class JsEngineFactoryTest {

    /**
     * Released engines are handed here. The test polls with a timeout, so a hand-over that does
     * not happen during the call itself is still caught.
     */
    private final BlockingQueue<JsEngine> handedOver = new LinkedBlockingQueue<>();
    private final List<String> calls = new ArrayList<>();
    private JsEngineFactory factory;

    @Before
    public void setUp() {
        HostWebView.made.clear();
        HostWebView.missing = false;
        factory = new JsEngineFactory(RuntimeEnvironment.getApplication(), "https://engine.test/main.js", handedOver::add);
    }

    private EventBridge session(JsEngineReference reference) {
        // A one-element array lets the anonymous callback store the session.
        final EventBridge[] session = new EventBridge[1];
        reference.addCallbacks(new SuccessCallback() {
            @Override
            public void onSuccess(Object value) {
                session[0] = (EventBridge) value;
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
                calls.add("rejected");
            }
        });
        // This returns a session only if addCallbacks ran onSuccess before returning. On rejection
        // it returns null and records "rejected" instead.
        return session[0];
    }

    private EventHandler<Object> recorder(final String name) {
        return new EventHandler<Object>() {
            @Override
            public void handle(Object context, Map<String, String> params) {
                calls.add(name);
            }
        };
    }

    @Test
    public void referencesShareOneEngineUntilTheLastIsReleased() throws Exception {
        JsEngineReference first = factory.newReference();
        JsEngineReference second = factory.newReference();
        shadowOf(Looper.getMainLooper()).idle();
        // Two references made before the looper runs still produce one web view.
        assertEquals(1, HostWebView.made.size());
        AdWebView webView = (AdWebView) HostWebView.made.get(0);
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("https://engine.test/main.js"));
        // Robolectric loads no page, so the finished-load callback is fired by hand before the
        // sessions are taken.
        webView.getWebViewClient().onPageFinished(webView, "about:blank");

        session(first).subscribe("ping", recorder("first"));
        session(second).subscribe("ping", recorder("second"));
        // Only the first session's handler is dropped. The second reference still holds the
        // engine, so nothing is handed over yet.
        first.release();
        webView.getWebViewClient().shouldOverrideUrlLoading(webView, "bridge://ping?n=1");
        assertEquals(java.util.Collections.singletonList("second"), calls);
        assertEquals(0, handedOver.size());

        second.release();
        // The engine handed over is the one built around the same web view.
        JsEngine engine = handedOver.poll(5, TimeUnit.SECONDS);
        assertSame(webView, ((WebViewJsEngine) engine).adWebView);
        JsEngineTestSupport.await(() -> shadowOf(webView).wasDestroyCalled());

        // The list is cleared only in setUp, so a count of 2 shows that a new web view was built
        // after the last release.
        factory.newReference();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, HostWebView.made.size());
    }

    @Test
    public void whenNoEngineCanBeMadeReferencesAreRejectedAndReleasesCountDown() {
        // Every web view creation now throws before HostWebView records it.
        HostWebView.missing = true;
        JsEngineReference first = factory.newReference();
        JsEngineReference second = factory.newReference();
        shadowOf(Looper.getMainLooper()).idle();
        session(first);
        session(second);
        assertEquals(java.util.Arrays.asList("rejected", "rejected"), calls);
        // Releasing rejected references must not leave the count stuck, or the next reference
        // below could not build anything.
        first.release();
        second.release();

        HostWebView.missing = false;
        factory.newReference();
        shadowOf(Looper.getMainLooper()).idle();
        // The failed attempts were never recorded, so exactly one web view exists.
        assertEquals(1, HostWebView.made.size());
    }
}
