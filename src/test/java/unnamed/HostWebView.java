package unnamed;

import android.util.AndroidRuntimeException;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's part: Robolectric's web view, which also keeps each web view that is made, and can
 * stand for a device on which no web view can be made.
 */
@Implements(WebView.class)
public class HostWebView extends ShadowWebView {

    static final List<WebView> made = new ArrayList<>();
    static boolean missing;

    @RealObject
    private WebView webView;

    @Implementation
    @Override
    public void ensureProviderCreated() {
        if (missing) {
            throw new AndroidRuntimeException("No WebView package is installed.");
        }
        super.ensureProviderCreated();
        if (!made.contains(webView)) {
            made.add(webView);
        }
    }
}
