package unnamed;

/**
 * The one instance through which the library checks where it runs.
 */
final class MainThreadAsserts {

    private static final MainThreadAsserts INSTANCE = new MainThreadAsserts();

    private MainThreadAsserts() {
    }

    static MainThreadAsserts getInstance() {
        return INSTANCE;
    }
}
