/*
 * Each service is made once, when the class loads, and its getter always returns that same
 * instance.
 */
package unnamed;

/**
 * The services that the library's classes share.
 */
final class ServiceLocator {

    private static final WebViewFactory webViewFactory = new WebViewFactory();
    private static final EventTracker eventTracker = new EventTracker();

    private ServiceLocator() {
    }

    static WebViewFactory getWebViewFactory() {
        return webViewFactory;
    }

    static EventTracker getEventTracker() {
        return eventTracker;
    }
}
