/*
 * Declares completion callbacks: finish without data, or failure with a message.
 */
package app.callback2;

public interface PageCallback {
    void onFinish();
    void onFail(String errorMsg);
}
