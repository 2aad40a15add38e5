/*
 * ReferenceManager runs this with the resolved value, typed only as Object.
 */
package unnamed;

public interface SuccessCallback {

    void onSuccess(Object value);
}
