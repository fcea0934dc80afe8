/*
 * Combines WebViewDelegate and JsEvaluator with the host calls that bridges make, so a bridge
 * holds only this interface.
 */
package webapp;

import android.app.Activity;

import com.bramenia.android.common.webview.base.JsBridgeBean;
import com.bramenia.android.common.webview.base.WebViewDelegate;
import com.bramenia.android.vgo.webappinterface.WebAppUiDelegate;
import com.tencent.smtt.sdk.WebView;

import app.webconsole.JsEvaluator;
import h5.WebAppApi;

/**
 * A web page host as the bridges see it: the web view it shows, the activity it lives in, and the
 * ways to add APIs, run script and follow its pause/resume. BaseWebApp is the one implementation.
 */
public interface WebApp extends WebViewDelegate, JsEvaluator {

    WebView getWebView();

    Activity getActivity();

    WebAppUiDelegate getWebAppUiDelegate();

    /**
     * Takes the JsBridgeBean for the page's visibility-change callback.
     */
    void setOnVisibilityChangeBean(JsBridgeBean onVisibilityChangeBean);

    void runJavascript(String script);

    /**
     * WebAppApi objects added here are the kind ActivityResultBridge extends.
     */
    void addWebAppApi(WebAppApi webAppApi);

    void addLifecycleListener(LifecycleListener listener);

    void removeLifecycleListener(LifecycleListener listener);
}
