/*
 * Locks an activity's orientation to a chosen mode. While a fixed mode is set, it also stretches
 * the root view along a fold. Creating the helper registers it on the activity lifecycle, and
 * setOrientation stores the mode and applies it on the main thread. From onStart, window layout
 * updates are collected in the lifecycle scope; each one re-applies the orientation and posts the
 * fold layout. onDestroy unregisters the helper, hands orientation back to the system and cancels
 * the collection.
 */
package com.vallenix.android.aries.dp.base.lib.utils

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import com.vallenix.android.aries.dp.base.lib.ui.activity.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 屏幕方向控制辅助类
 */
class OrientationHelper(private val activity: FragmentActivity) : DefaultLifecycleObserver {

    /**
     * Starts as FOLLOW_SYSTEM, so fold updates are ignored and setOrientation(FOLLOW_SYSTEM) does
     * nothing until another mode has been set.
     */
    private var orientation = Orientation.FOLLOW_SYSTEM

    private var job: Job? = null

    /**
     * Re-read on each access: the BaseActivity binding root when there is one, otherwise the first
     * child of the content frame.
     */
    private val root: View
        get() = (activity as? BaseActivity<*>)?.binding?.root
            ?: activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    init {
        activity.lifecycle.addObserver(this)
    }

    private fun applyFoldingLayout(feature: FoldingFeature?) {
        val lp = root.layoutParams
        // A horizontal fold widens the root to the full display width and a vertical fold sets it
        // to the full display height; with no fold the params are reassigned unchanged.
        when (feature?.orientation) {
            FoldingFeature.Orientation.HORIZONTAL -> lp.width =
                activity.resources.displayMetrics.widthPixels
            FoldingFeature.Orientation.VERTICAL -> lp.height =
                activity.resources.displayMetrics.heightPixels
            else -> {}
        }
        root.layoutParams = lp
    }

    private fun postFoldingLayout(feature: FoldingFeature?) {
        root.post {
            applyFoldingLayout(feature)
        }
    }

    private fun applyOrientation() {
        val activity = activity.takeIf { !it.isDestroyed && !it.isFinishing } ?: return
        val current = Looper.getMainLooper() == Looper.myLooper()
        if (current) {
            activity.requestedOrientation = orientation.toRequestedOrientation()
        } else {
            // Off the main thread the mode is applied through runOnUiThread, and the companion
            // reads helper.orientation only when the block runs, so the newest mode wins.
            activity.runOnUiThread {
                applyRequestedOrientation(activity, this)
            }
        }
    }

    private fun onWindowLayoutInfo(layoutInfo: WindowLayoutInfo) {
        if (orientation == Orientation.FOLLOW_SYSTEM) {
            return
        }
        // Only the first FoldingFeature counts; null means no fold, which leaves the root size
        // unchanged.
        val foldingFeature = layoutInfo.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()
        applyOrientation()
        postFoldingLayout(foldingFeature)
    }

    fun setOrientation(orientation: Orientation) {
        if (this.orientation == orientation) {
            return
        }
        this.orientation = orientation
        applyOrientation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity.lifecycle.removeObserver(this)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        job?.cancel()
    }

    override fun onStart(owner: LifecycleOwner) {
        job = activity.lifecycleScope.launch {
            WindowInfoTracker.getOrCreate(activity)
                .windowLayoutInfo(activity)
                .flowOn(Dispatchers.Main)
                .collect {
                    onWindowLayoutInfo(it)
                }
        }
    }

    companion object {

        private fun applyRequestedOrientation(activity: FragmentActivity, helper: OrientationHelper) {
            activity.requestedOrientation = helper.orientation.toRequestedOrientation()
        }
    }
}
