/*
 * Carries no data; JsEngineFactory passes a new one to each engine.
 */
package unnamed;

public final class AdRequestParams {
}
