/*
 * Reports a web page's life to WebViewTracker and keeps a load state alongside. It reports
 * creation in onCreate and a start mark when loading begins. When loading ends or fails, it
 * reports the time elapsed since that start. Each resume tells PopupManager that the page changed.
 */
package com.vallenix.horizon.base.webapp

import android.os.Bundle
import app.media.option.Described
import app.state.UiState
import app.webview.analytics.WebViewTracker
import com.vallenix.android.aries.base.popup_task.PopupManager
import com.bramenia.android.vgo.webapp.GeneralShareWebAppActivity

abstract class AriesBaseShareWebAppActivity : GeneralShareWebAppActivity(), Described {

    /**
     * This is the start time for the durations in onLoadFinish and onLoadFail. If a finish or fail
     * arrives before any start, the duration is measured from 0, so the whole clock value is
     * reported.
     */
    private var pageStartTime = 0L
    private var loadState: UiState = UiState.Loading

    override fun isEnabled(): Boolean {
        return super.isEnabled()
    }

    override fun onLoadFinish() {
        super.onLoadFinish()
        loadState = UiState.Success
        WebViewTracker.reportLoadingEnd(url, System.currentTimeMillis() - pageStartTime)
    }

    override fun getLabel2(): String {
        return super.getLabel2()
    }

    override fun onLoadStart() {
        super.onLoadStart()
        loadState = UiState.Loading
        pageStartTime = System.currentTimeMillis()
        WebViewTracker.reportLoadingStart(url)
    }

    override fun onLoadFail(errorCode: Int) {
        super.onLoadFail(errorCode)
        loadState = UiState.Error()
        WebViewTracker.reportLoadingFail(url, System.currentTimeMillis() - pageStartTime, errorCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null url is reported as an empty string.
        WebViewTracker.reportPageCreate(url ?: "")
    }

    override fun onResume() {
        super.onResume()
        PopupManager.onPageChanged(this)
    }

    override fun isPrimary(): Boolean {
        // This is true once the activity is finishing or already destroyed.
        return isFinishing || isDestroyed
    }

}
