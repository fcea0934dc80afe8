package app.callback2;

/**
 * An interface for managing various event callbacks.
 */
public interface EventHandler {
    void onStart();
    void onMessage(String message);
    /**
     * Separate from PageCallback.onFail even though both take an errorMsg string.
     */
    void onWarning(String errorMsg);
    void onCancel();
}
