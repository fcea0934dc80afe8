/*
 * Both methods do nothing by default; data is typed Object, so an override casts it to what it
 * expects.
 */
package h5;

/**
 * An API object added to a WebApp: registered once when added, and given the activity results
 * that reach the page. Bridges that need neither keep the defaults.
 */
public interface WebAppApi {

    default void register() {
    }

    default void onActivityResult(int requestCode, int resultCode, Object data) {
    }
}
