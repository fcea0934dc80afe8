/*
 * Web page activity whose title bar buttons, back key and loading state the page can drive.
 * Through the WebAppUiDelegate set in setupWebApp, the page replaces the left or right button by
 * storing a JsBridgeBean or a javascript string in backBridge/backUrl or rightBridge/rightUrl. The
 * back key, the title bar delegate and onBackClick all try the bridge first, then the string. When
 * neither is set, the right button shares through the config's share delegate using shareTitle,
 * shareId and shareContent. As WebAppLoadListener it shows the state container when a load starts
 * or fails, hides it on finish when autoHideLoading is set, and reloads on retry; statistics
 * events use the URL's frogPage parameter as the page name.
 */
package com.bramenia.android.vgo.webapp;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.smtt.sdk.WebView;
import com.bramenia.android.common.webview.base.JsBridgeBean;
import com.bramenia.android.vgo.webapp.ui.view.BaseWebApp;
import com.bramenia.android.vgo.webapp.ui.view.TitleBar;
import com.bramenia.android.vgo.webappinterface.WebAppLoadListener;
import com.bramenia.android.vgo.webappinterface.WebAppUiDelegate;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import lb.KeyValidator;

import app.bridge2.IdRes2;
import app.bridge2.LayoutRes;
import app.bridge2.StringResources;
import app.bridge2.ViewController;

import uikit.ActivityStyleHelper;
import app.ui.DoubleClickGuard;
import uikit.StatusBarUtils;

public class GeneralShareWebAppActivity extends BaseWebAppActivity implements WebAppLoadListener {
    // 返回按钮的返回地址
    public String backUrl = "";
    // 返回按钮的BRIDGE回调
    public JsBridgeBean backBridge = null;
    // 右边按钮的跳转地址
    public String rightUrl = "";
    // 右边按钮的BRIDGE回调
    public JsBridgeBean rightBridge = null;
    /**
     * Passed as the share id to the share delegate when the right button has neither a bridge nor
     * a url.
     */
    public String shareId;
    // 分享的标题
    public String shareTitle;
    // 分享的内容
    public String shareContent = "";
    // titlebar点击回调
    public TitleBar.SolarTitleBarDelegate barDelegate = null;
    // 是否重新加载网页
    public boolean needReload = false;
    // 是否已经onResume过
    public boolean resumed = false;
    // 是否自动隐藏加载状态UI
    public boolean autoHideLoading = true;

    //状态view
    public View stateView;
    //状态帮助类，用于对状态view的操作，不用继承view，类似MVP的中V这一层
    public ViewController stateHelper;
    /**
     * Load start, failure and finish toggle this container's visibility, not the state view's.
     */
    public RelativeLayout stateContainer;

    @Override
    public void onEnter() {
        super.onEnter();
        // The enter event carries the URL as weburl and is skipped when the URL has
        // ignoreEnterFrog=true.
        if (!isIgnoreEnter()) {
            statistics
                    .extra("weburl", getUrl2())
                    .logEvent(getFrogPage(), "enter");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.vgo_webapp_activity_general_share_web_app;
    }

    @Override
    public TitleBar getTitleBar() {
        return (TitleBar) findViewById(IdRes2.title_bar);
    }

    @Override
    public String getUrl2() {
        // The intent's url is read once and cached in the url field, so later calls never read the
        // intent again.
        if (url == null) {
            url = getIntent().getStringExtra("url");
        }
        return url;
    }

    @Override
    public BaseWebApp getWebApp() {
        return (BaseWebApp) findViewById(IdRes2.web_view);
    }

    // WebView的初始化，子类可重写按需扩展
    @Override
    public void setupWebApp() {
        // The frog page comes from the URL, but initIntent calls setupWebApp before assigning url;
        // it works only because getUrl2 falls back to the intent.
        webApp.setFrogPage(getFrogPage());
        webApp.setWebAppLoadListener(this);
        webApp.setWebAppUiDelegate(new WebAppUiDelegate() {
            @Override
            public void onBackClick() {
                // A bridge with a trigger takes priority, and backUrl is run as javascript, not
                // loaded as a page.
                if (backBridge != null && backBridge.hasTrigger()) {
                    backBridge.trigger(webApp, null);
                } else {
                    webApp.runJavascript(backUrl);
                }
            }

            @Override
            public boolean hasCustomBack() {
                // Custom back holds when KeyValidator.isNotEmpty accepts backUrl or a bridge with
                // a trigger is set.
                return KeyValidator.isNotEmpty(backUrl) || (backBridge != null && backBridge.hasTrigger());
            }

            @Override
            public boolean setRightButton(boolean isRich, String title, String imageUrl, String url, JsBridgeBean bridge) {
                // Returning false tells the caller the button was not replaced; canSetRightUrl
                // allows it here, but a subclass can refuse. updateSideView gets false here and
                // true in setLeftButton.
                if (canSetRightUrl()) {
                    titleBar.updateSideView(false, isRich, title, imageUrl);
                    rightUrl = url;
                    rightBridge = bridge;
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void setTitle(String title) {
                titleBar.setTitle(title);
            }

            @Override
            public boolean setLeftButton(boolean isRich, String title, String imageUrl, String url, JsBridgeBean bridge) {
                if (canSetBackUrl()) {
                    titleBar.updateSideView(true, isRich, title, imageUrl);
                    backUrl = url;
                    backBridge = bridge;
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    // 额外的上报追加的参数，通过这个方法来实现，默认不加
    public Map getExtraParams() {
        return null;
    }

    // 统计页面，取自url中的frogPage参数，默认为webview
    public String getFrogPage() {
        String frogPage = null;
        try {
            // Any parse failure, such as a null URL, falls through to the default: a URL with
            // frogPage=lesson gives lesson, and one without it or with an empty value gives
            // webview.
            frogPage = Uri.parse(getUrl2()).getQueryParameter("frogPage");
        } catch (Throwable ignore) {}
        return KeyValidator.isEmpty(frogPage) ? "webview" : frogPage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    // 可以由用户实现自定义titlebar的所有交互
    public TitleBar.SolarTitleBarDelegate createBarDelegate() {
        return null;
    }

    @Override
    public void onLoadFinish() {
        // 允许不隐藏加载框
        if (autoHideLoading) {
            // With autoHideLoading false, the loading UI stays after the page finishes until
            // something else hides it.
            stateContainer.setVisibility(View.GONE);
        }
    }

    public boolean isIgnoreEnter() {
        boolean ignore = false;
        try {
            // A parse failure leaves ignore false, so the enter event is still logged.
            ignore = Uri.parse(getUrl2()).getBooleanQueryParameter("ignoreEnterFrog", false);
        } catch (Throwable ignore2) {
        }
        return ignore;
    }

    public boolean canSetBackUrl() {
        return true;
    }

    public boolean canSetRightUrl() {
        return true;
    }

    /**
     * titlebar被点击
     */
    public final void onTitleBarClick() {
        webApp.invokeScrollToTopCallback();
    }

    @Override
    public void onLoadStart() {
        // Every load start shows the container, drops any retry click listener and calls
        // stateHelper.removeView, so the previous error view does not carry over into the new
        // load.
        stateContainer.setVisibility(View.VISIBLE);
        stateView.setOnClickListener(null);
        stateHelper.removeView(stateView);
    }

    public boolean shouldStayOnBack() {
        return false;
    }

    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onLoadFail(final int statusCode) {
        // Posting to the view's queue runs the UI updates on the main thread, whatever thread
        // reports the failure.
        stateView.post(new Runnable() {
            @Override
            public void run() {
                stateContainer.setVisibility(View.VISIBLE);
                // Integer division picks the status class: 503/100 is 5 and gives the server error
                // tip with the state view hidden, while 404/100 is 4, and any other code,
                // including 0, takes the network branch with the state view shown.
                if (statusCode / 100 == 5) {
                    // 5XX服务器异常
                    stateHelper.hideView(stateView);
                    getConfig().getToastDelegate().showTip(GeneralShareWebAppActivity.this, StringResources.vgo_webapp_tip_server_error);
                } else {
                    // 网络异常
                    stateHelper.showView(stateView);
                    getConfig().getToastDelegate().showTip(GeneralShareWebAppActivity.this, StringResources.vgo_webapp_tip_no_net);
                }
                // 重试时重新加载页面
                Function0 callback = () -> {
                    stateHelper.removeView(stateView);
                    needReload = false;
                    getWebView().reload();
                    return null;
                };
                stateHelper.animateView(stateView, callback);
            }
        });
    }

    private WebView getWebView() {
        return webApp;
    }

    @Override
    public void onBackPressed() {
        // 有优先加载的backBridge的话就加载backBridge
        if (backBridge != null && backBridge.hasTrigger()) {
            backBridge.trigger(webApp, null);
            return;
        }
        // 设置了自定义back地址的就加载
        if (KeyValidator.isNotBlank(backUrl)) {
            webApp.runJavascript(backUrl);
            return;
        }
        if (webApp.canGoBack()) {
            // 支持WebView历史返回
            webApp.goBack();
            return;
        }
        // The closeButton event is logged only when the back key actually closes the activity.
        statistics.extra("weburl", getUrl2()).logEvent(getFrogPage(), "closeButton");
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // stateContainer is assigned only after the base onCreate has already run initIntent and
        // started the first load.
        stateContainer = (RelativeLayout) findViewById(IdRes2.state_view_container);
        StatusBarUtils.setTransparentStatusBar(getWindow());
        StatusBarUtils.setStatusBarDarkText(this, getWindow().getDecorView(), true);
        // 是否自动隐藏加载状态UI
        autoHideLoading = getIntent().getBooleanExtra("autoHideLoading", true);
        // 如果用户实现了Delegate就直接使用，否则使用默认 Delegate
        if (createBarDelegate() != null) {
            titleBar.setBarDelegate(createBarDelegate());
        } else {
            titleBar.setBarDelegate(new TitleBar.SolarTitleBarDelegate() {
                @Override
                public boolean interceptBackClick() {
                    // 左上角按钮被点击
                    if (backBridge != null && backBridge.hasTrigger()) {
                        backBridge.trigger(webApp, null);
                        return true;
                    } else if (KeyValidator.isNotBlank(backUrl)) {
                        webApp.runJavascript(backUrl);
                        return true;
                    }
                    return false;
                }

                @Override
                public void onRightClick() {
                    // 右上角按钮被点击
                    if (rightBridge != null && rightBridge.hasTrigger()) {
                        rightBridge.trigger(webApp, null);
                    } else if (KeyValidator.isNotEmpty(rightUrl)) {
                        // 先加载js
                        webApp.runJavascript(rightUrl);
                    } else {
                        getConfig().getShareDelegate().share(webApp,
                                getShareTitle(),
                                shareId,
                                shareContent,
                                null,
                                null);
                        // When shouldStayOnBack is true, the share path returns before the extra
                        // params and the click are logged.
                        if (shouldStayOnBack()) {
                            return;
                        }
                    }
                    // Every pair from getExtraParams is added to the statistics extras just before
                    // the click event is logged.
                    Map extraParams = getExtraParams();
                    // 上报额外的信息
                    if (extraParams != null && extraParams.size() > 0) {
                        for (String key : (Set<String>) extraParams.keySet()) {
                            statistics.extra(key, extraParams.get(key));
                        }
                    }
                    statistics.logClick(new String[]{getFrogPage(), "titleBarRightButton"});
                }
            });
        }
        // titlebar点击，加了防止重复快速的点击的逻辑
        titleBar.setOnClickListener(DoubleClickGuard.createDoubleClickListener(() -> onTitleBarClick()));
        // 加载类型
        final String loadingType = getIntent().getStringExtra("loadingType");
        // loadingType picks the state controller through the config's factory, and a missing extra
        // is passed on as null.
        stateHelper = getConfig().getWebViewStateDelegateFactoryDelegate().getController(loadingType).getViewController();
        stateView = stateHelper.createView(this);
        stateContainer.addView(stateView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The same removeView call that onLoadStart and retry use is applied right after adding,
        // so the view starts cleared until a failure shows it.
        stateHelper.removeView(stateView);
        ActivityStyleHelper.INSTANCE.apply(this, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The appear callback fires on every resume except the first, so the page hears about
        // returns to this screen but not the initial open.
        if (resumed) {
            webApp.invokeApiAppearCallback();
        }
        resumed = true;
    }
}
