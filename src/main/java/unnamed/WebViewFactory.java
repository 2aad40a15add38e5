package unnamed;

import android.content.Context;

import com.google.android.gms.internal.zzaop;

/**
 * Makes the web views that engines run in. Of the values that the caller hands over, the web view
 * needs only the context.
 */
final class WebViewFactory {

    AdWebView createAdWebView(Context context, AdSizeFactory adSize, String baseUrl, boolean firstFlag,
            boolean secondFlag, AdOptions adOptions, AdRequestParams adRequestParams, Object firstExtra,
            Object secondExtra, Object thirdExtra, ConfigFactory config) throws zzaop {
        try {
            return new AdWebView(context);
        } catch (RuntimeException e) {
            throw new zzaop("No web view could be made.", e);
        }
    }
}
