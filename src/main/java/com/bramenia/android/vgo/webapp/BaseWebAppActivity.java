/*
 * Base activity for a screen that hosts a web page. onCreate sets the layout, builds the
 * statistics logger from the web app config, takes the title bar and web view from the subclass
 * getters, then runs initIntent. initIntent applies the intent extras for orientation, full
 * screen, title bar and status bar replacer, then runs a fixed sequence: onPreInit, setupWebApp,
 * getUrl2, onBeforeLoad and startLoad. startLoad in turn runs onPrepare, loadPage and onEnter, so
 * subclasses hook in by overriding these empty methods. The lifecycle callbacks forward pause,
 * resume, visibility and activity results to the web view, and onDestroy detaches and destroys it.
 */
package com.bramenia.android.vgo.webapp;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bramenia.android.vgo.webapp.ui.view.BaseWebApp;
import com.bramenia.android.vgo.webapp.ui.view.TitleBar;

import lb.KeyValidator;

import app.bridge2.ValidatingLogger;
import app.bridge2.IdRes2;

import ta.WebViewInitializer;

import uikit.StatusBarUtils;

public abstract class BaseWebAppActivity extends FragmentActivity {
    /**
     * 统计逻辑
     */
    public ValidatingLogger statistics;

    /**
     * 标题栏
     */
    public TitleBar titleBar;
    /**
     * 显示web内容的View
     */
    public BaseWebApp webApp;

    /**
     * 页面完整URL
     */
    public String url = null;

    /**
     * 开始加载页面之后调用
     */
    public void onEnter() {
    }

    /**
     * 子类实现，返回UI布局资源ID
     */
    public abstract int getLayoutId();

    /**
     * 子类实现，返回title bar
     */
    public abstract TitleBar getTitleBar();

    /**
     * 子类实现，返回当前加载的URL
     */
    public abstract String getUrl2();

    /**
     * 子类实现，返回WebApp的View
     */
    public abstract BaseWebApp getWebApp();

    /**
     * Reads the config through getWebApp() rather than the webApp field, so it works in onCreate
     * before webApp is assigned, where the statistics logger is built.
     */
    public WebAppConfig getConfig() {
        return getWebApp().getWebAppConfig();
    }

    /**
     * 里面会完成对title bar和web app view的初始化
     */
    public void initIntent() {
        WebViewInitializer.initialize(getApplicationContext());
        // With no intent nothing below runs, so the web view is never set up and no page is
        // loaded.
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            boolean hideNavigation = getIntent().getBooleanExtra("hideNavigation", false);
            boolean hideStatusBar = getIntent().getBooleanExtra("hideStatusBar", false);
            // The status bar replacer is optional in the layout, which is why every use of it is
            // null checked.
            View replacer = findViewById(IdRes2.status_bar_replacer);
            // 强制横屏
            if (getIntent().getBooleanExtra("isForceLandscape", false)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            // 全屏
            if (getIntent().getBooleanExtra("isFullScreen", false)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            // titleBar must already be set here; onCreate assigns it before calling initIntent.
            if (hideNavigation) {
                if (replacer != null) {
                    replacer.setVisibility(View.GONE);
                }
                titleBar.setVisibility(View.GONE);
            } else {
                if (replacer != null) {
                    replacer.setVisibility(View.VISIBLE);
                }
                titleBar.setVisibility(View.VISIBLE);

                // The title extra replaces the layout's title only when KeyValidator reports it is
                // not empty.
                if (!KeyValidator.isEmpty(title)) {
                    titleBar.setTitle(title);
                }
            }
            // This runs after the navigation block, so hideStatusBar alone decides the replacer's
            // final state: hideNavigation true with hideStatusBar false still ends with the
            // replacer visible.
            if (replacer != null) {
                if (hideStatusBar) {
                    replacer.setVisibility(View.GONE);
                } else {
                    replacer.setVisibility(View.VISIBLE);
                }
            }

            // setupWebApp runs before the URL is read, and url is stored before onBeforeLoad, so
            // that hook and loadPage both see it.
            onPreInit();
            setupWebApp();
            url = getUrl2();
            onBeforeLoad();
            startLoad();
        }
    }

    /**
     * Called once from initIntent, after onPreInit and with webApp already assigned; subclasses
     * configure the web view here.
     */
    public abstract void setupWebApp();

    /**
     * 开始加载WebApp
     */
    public void startLoad() {
        onPrepare();
        loadPage();
        // onEnter runs as soon as loadPage returns, not when the page finishes, and it runs even
        // when loadPage skipped an empty url.
        onEnter();
    }

    /**
     * 用于加载网页的方法
     */
    public void loadPage() {
        if (!KeyValidator.isEmpty(url)) {
            // Cookies are synced through the config's cookie delegate before each load.
            getConfig().getCookieDelegate().sync();
            webApp.loadUrl(url);
        }
    }

    /**
     * 初始化WebApp之前调用
     */
    public void onPreInit() {
    }

    /**
     * 加载页面之前调用
     */
    public void onPrepare() {
    }

    /**
     * 获取URL之后、开始加载之前调用
     */
    public void onBeforeLoad() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webApp.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: the title bar and web view lookups below find their views in this
        // layout.
        setContentView(getLayoutId());

        statistics = new ValidatingLogger(getConfig().getFrogLoggerDelegate().getData());
        titleBar = getTitleBar();
        webApp = getWebApp();
        // 沉浸式布局
        StatusBarUtils.setImmersiveLayout(this, getWindow().getDecorView());
        // Runs last because it uses the titleBar and webApp fields assigned above.
        initIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is removed from its parent before destroy and the field is then cleared, so the
        // null checks in the other lifecycle callbacks skip it afterwards.
        if (webApp != null) {
            ViewGroup parent = (ViewGroup) webApp.getParent();
            if (parent != null) {
                parent.removeView(webApp);
            }
            webApp.destroy();
            webApp = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webApp != null) {
            webApp.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webApp != null) {
            webApp.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (webApp != null) {
            // onStart and onStop report visibility true and false to the web view, separately from
            // the pause and resume forwarding.
            webApp.dispatchVisibility(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webApp != null) {
            webApp.dispatchVisibility(false);
        }
    }
}
