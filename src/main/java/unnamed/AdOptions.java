/*
 * An empty options type; WebViewFactory takes it but never reads it.
 */
package unnamed;

public final class AdOptions {
}
