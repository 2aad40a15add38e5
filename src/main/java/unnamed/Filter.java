/*
 * Picks which handlers AdWebViewClient.removeHandlers drops: true means drop.
 */
package unnamed;

public interface Filter {

    boolean matches(Object object);
}
