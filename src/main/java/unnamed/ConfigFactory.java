/*
 * Instances come only from create(), as the constructor is private.
 */
package unnamed;

final class ConfigFactory {

    private ConfigFactory() {
    }

    static ConfigFactory create() {
        return new ConfigFactory();
    }
}
