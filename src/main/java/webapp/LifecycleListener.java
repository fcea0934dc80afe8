/*
 * Added through WebApp.addLifecycleListener and removed with removeLifecycleListener.
 */
package webapp;

/**
 * Follows the web view's onPause/onResume.
 */
public interface LifecycleListener {

    void onPause();

    void onResume();
}
