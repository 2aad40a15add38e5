/*
 * Instances come only from create(), as the constructor is private.
 */
package unnamed;

final class AdSizeFactory {

    private AdSizeFactory() {
    }

    static AdSizeFactory create() {
        return new AdSizeFactory();
    }
}
