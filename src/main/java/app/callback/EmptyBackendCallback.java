/*
 * Shared do-nothing BackendCallback. getInstance creates one object lazily under the class lock,
 * and onBackendChanged ignores its argument.
 */
package app.callback;

public class EmptyBackendCallback implements BackendCallback {

    public static EmptyBackendCallback instance;

    public static synchronized EmptyBackendCallback getInstance() {
        if (instance == null) {
            instance = new EmptyBackendCallback();
        }
        return instance;
    }

    @Override
    public void onBackendChanged(Backend backend) {

    }
}
