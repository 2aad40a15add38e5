/*
 * A script host that loads HTML or script URLs, evaluates code, reports readiness and hands out
 * tracked sessions.
 */
package unnamed;

public interface JsEngine
        extends EventBridge
{
    void destroy();

    void loadScript(String scriptUrl);

    void whenReady(ReadyCallback callback);

    void loadHtml(String html);

    TrackedEventBridge newSession();

    void evaluate(String code);
}
