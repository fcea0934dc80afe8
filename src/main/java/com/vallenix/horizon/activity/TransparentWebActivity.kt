/*
 * Web activity shown over a dimmed, see-through window: it reads a dim amount from the intent,
 * makes the state container and web view transparent, and closes itself when the page fails to
 * load or when a HorizonWebView asks to close. Both exits store a close reason as an Intent extra
 * in a RESULT_OK result before finishing.
 */
package com.vallenix.horizon.activity

import android.content.Intent
import android.os.Bundle
import com.vallenix.horizon.base.webapp.HorizonWebView
import lifecycle.ActivityLifecycleHelper
import com.vallenix.horizon.R.string as StringResources
import app.toast.ToastHelper

/**
 * 透明背景的 Web Activity，用于显示带有背景透明效果的 H5 页面
 */
class TransparentWebActivity : WebActivity() {

    companion object

    /**
     * 设置带关闭原因的返回结果
     */
    private fun finishWithReason(closeReason: Int) {
        // Only sets the result; both callers call finish() themselves right afterwards.
        val resultIntent = Intent().apply {
            putExtra("close_reason", closeReason)
        }
        setResult(RESULT_OK, resultIntent)
    }
    
    /**
     * 重写加载错误处理
     */
    override fun onLoadFail(errorCode: Int) {
        super.onLoadFail(errorCode)
        ToastHelper.show(getString(StringResources.h5_page_open_failed))
        finishWithReason(3) // 加载错误
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.beforeCreate(this)
        super.onCreate(savedInstanceState)
        
        // 获取背景透明度参数
        val dimAmount = intent.getFloatExtra("dim_amount", 0.8f)

        // Reassigning attributes hands the changed params back to the window; the dim is 0.8 when
        // the caller passes no dim_amount extra.
        getWindow().apply {
            // 设置背景透明度
            attributes = attributes.apply {
                this.dimAmount = dimAmount
            }
        }
        
        // 确保 WebView 和容器都支持透明背景
        stateContainer?.let { container ->
            // 设置容器背景为透明
            container.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
        
        // 通过 WebApp 获取 WebView 并设置透明背景
        webApp?.webView?.let { webView ->
            webView.setBackgroundColor(android.graphics.Color.TRANSPARENT)

            // 使用 WebView 的背景资源设置透明背景
            webView.setBackgroundResource(android.R.color.transparent)
            
            // 如果 WebView 支持 HorizonWebView，设置回调
            if (webView is HorizonWebView) {
                // The close reason from the page is passed through unchanged into the activity
                // result.
                webView.setOnCloseWebPage { closeReason ->
                    finishWithReason(closeReason)
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleHelper.afterResume(this)
    }
}
