/*
 * Work given to post runs on the view's thread, and a script's result reaches the caller only
 * through the callback.
 */
package app.webconsole;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * A web view that script can be run in, on its own thread.
 */
public interface JsEvaluator {

    boolean post(Runnable action);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);
}
