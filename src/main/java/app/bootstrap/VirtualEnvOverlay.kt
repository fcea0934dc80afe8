/*
 * Shows a semi-transparent label at the bottom-start of each resumed activity, listing the
 * environment overrides currently active. registerActivityCallbacks routes every onActivityResumed
 * to updateOverlay. One TextView is shared: each update detaches it from its previous parent,
 * rebuilds the text from preferences and RalmeRio, and re-adds it to the new activity's content
 * view, or drops it when no override is active.
 */
package app.bootstrap

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ralmerio.RalmeRio
import app.prefs.AppPreferences
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils

class VirtualEnvOverlay {

    fun registerActivityCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                updateOverlay(activity)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * This single view moves between activities. It is built from the application context, so it
     * holds no activity.
     */
    private var overlayView: TextView? = null

    fun updateOverlay(activity: Activity) {
        val vtext = buildOverlayText()

        // A view that still has a parent cannot be added elsewhere, so it is detached first.
        overlayView?.let { ov ->
            (ov.parent as? ViewGroup)?.removeView(overlayView)
        }

        // With no active override, the view is left detached and the reference is cleared. The
        // next non-empty update creates a fresh view.
        if (vtext.isEmpty()) {
            overlayView?.let {
                overlayView = null
            }
            return
        }

        if (overlayView == null) {
            overlayView = createOverlayView(activity.applicationContext)
        }

        overlayView?.text = "已启用虚环境\n$vtext"

        // The content view is a FrameLayout, so FrameLayout params with gravity place the label.
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.START
        }
        rootView.addView(overlayView, params)
    }

    /**
     * Builds up to three lines: the quick env title, the venv host, and the trimmed web URL. For
     * example, the host "abc--def" shows as "abc", and ".../aitutor/br/xyz/classroom.html" shows
     * as "xyz".
     */
    private fun buildOverlayText(): String {
        val sb = StringBuilder()
        if (!AppPreferences.quickEnvTitle.isNullOrEmpty()) {
            sb.append("" + AppPreferences.quickEnvTitle)
            sb.append("\n")
        }
        val venvHostState = AppPreferences.venvHost
            .takeIf { AppPreferences.isVenvHostEnabled && it.isNotBlank() }
        if (venvHostState != null) {
            sb.append("" + AppPreferences.venvHost.split("--")[0])
            sb.append("\n")
        }
        val webUrlState = RalmeRio.getWebUrl()
            .takeIf { RalmeRio.isWebUrlEnabled() && it != null && it.isNotBlank() }
        if (webUrlState != null) {
            sb.append("" + webUrlState.removePrefix("https://portal.example/web/aitutor/br/").substringBefore("/classroom.html"))
            sb.append("\n")
        }
        // The trailing newline is removed, so the text is empty exactly when no line was added.
        return sb.removeSuffix("\n").toString()
    }

    private fun createOverlayView(context: Context): TextView {
        return TextView(context).apply {
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 16f
            val padding = ToastUtils.dpToPxInt(8)
            setPadding(padding, padding, padding, padding)
            // A black background at alpha 100 of 255 keeps the white text readable over any
            // screen.
            setBackgroundColor(Color.argb(100, 0, 0, 0))
        }
    }
}
