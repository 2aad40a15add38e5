package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostWebView.class)
public class EventHandlersTest {

    private WebViewJsEngine engine;

    @Before
    public void setUp() throws Exception {
        // The engine is built directly, with a null third argument and empty request parameters
        // and extras, so no factory is involved.
        engine = new WebViewJsEngine(RuntimeEnvironment.getApplication(), new AdRequestParams(), null, new RequestExtras());
    }

    private void message(String url) {
        // The return value is ignored here; only the handlers' side effects are checked.
        engine.adWebView.getWebViewClient().shouldOverrideUrlLoading(engine.adWebView, url);
    }

    @Test
    public void analyticsHandlerPassesTheEventToTheTracker() {
        engine.subscribe("track", new AnalyticsEventHandler(RuntimeEnvironment.getApplication()));
        // The event "track" receives eventName=opened and eventId=42, which must produce exactly
        // one EventTracker log line.
        message("bridge://track?eventName=opened&eventId=42");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EventTracker");
        assertEquals(1, logs.size());
        assertEquals("event opened id 42", logs.get(0).msg);
    }

    @Test
    public void blurHandlerSetsTransparencyAndBlurAndTakesABadRadiusAsZero() {
        final List<String> calls = new ArrayList<>();
        BlurController controller = new BlurController() {
            @Override
            public void setBlur(boolean blur, float radius) {
                calls.add("blur " + blur + " " + radius);
            }

            @Override
            public void setTransparentBackground(boolean transparent) {
                calls.add("transparent " + transparent);
            }
        };
        engine.subscribe("blur", new BlurEventHandler(controller));
        // A value of 1 reads as true and 0 as false. Within each message, the transparency call
        // comes before the blur call.
        message("bridge://blur?transparentBackground=1&blur=1&blurRadius=2.5");
        // The radius "wide" cannot be parsed, so the handler still calls setBlur, with 0.0.
        message("bridge://blur?transparentBackground=0&blur=1&blurRadius=wide");
        assertEquals(java.util.Arrays.asList("transparent true", "blur true 2.5", "transparent false", "blur true 0.0"), calls);
        boolean logged = false;
        // Scans every line under Logger.TAG, because other lines may be logged too; only one
        // carrying a NumberFormatException is required.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Logger.TAG)) {
            logged |= item.msg.equals("Fail to parse float") && item.throwable instanceof NumberFormatException;
        }
        assertTrue(logged);
    }

    @Test
    public void startStopHandlerStartsAndStopsTheWebView() {
        // Nothing is subscribed for startStop, so the engine must register this handler itself.
        // The bare key "stop" pauses the web view and must not resume it.
        message("bridge://startStop?stop");
        assertTrue(shadowOf(engine.adWebView).wasOnPauseCalled());
        assertEquals(false, shadowOf(engine.adWebView).wasOnResumeCalled());
        message("bridge://startStop?start");
        assertTrue(shadowOf(engine.adWebView).wasOnResumeCalled());
    }
}
