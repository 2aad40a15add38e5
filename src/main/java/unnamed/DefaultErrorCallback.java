package unnamed;

/**
 * Logs a failure that nobody else handles.
 */
final class DefaultErrorCallback implements FailureCallback {

    @Override
    public final void onFailure() {
        Logger.debug("Reference was rejected.");
    }
}
