/*
 * Shrinks an activity's content view to the visible window height while the soft keyboard takes
 * space, and restores MATCH_PARENT when it does not. The companion's attach builds an instance
 * around the first child of android.R.id.content. The instance's init registers a global layout
 * listener on that view, so the resizer stays active with the view tree even though attach returns
 * nothing. On each layout pass the current visible height is compared with the previous one, and
 * the layout params are rewritten only when it changes.
 */
package app.ui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import display.ImageSizeLimits

class SoftKeyboardResizer(
    private val contentView: View,
    private val hasTranslucentStatus: Boolean,
    callback: ResizeCallback?
) {
    private var previousHeight = 0
    /**
     * This cast requires the content view's parent to supply FrameLayout.LayoutParams.
     */
    private val contentLayoutParams: LayoutParams = contentView.layoutParams as LayoutParams

    private constructor(activity: Activity, hasTranslucentStatus: Boolean, callback: ResizeCallback?) : this((activity.findViewById<View>(
        android.R.id.content) as FrameLayout).getChildAt(0), hasTranslucentStatus, callback)

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            adjustContentHeight()
        }
    }

    private val usableHeight: Int
        get() {
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)
            var height = r.bottom - r.top
            if (hasTranslucentStatus) {
                // The visible frame starts below the status bar, so with a translucent status bar
                // its height is added back.
                height += ImageSizeLimits.getStatusBarHeight(contentView.context)
            }
            return height
        }

    private fun adjustContentHeight() {
        val usableHeightNow = usableHeight

        if (usableHeightNow != previousHeight) {
            val rootView = contentView.rootView
            val rootHeight = rootView.height
            val heightDifference = rootHeight - usableHeightNow

            // The keyboard is treated as shown when it covers more than a quarter of the root view
            if (heightDifference > rootHeight / 4) {
                contentLayoutParams.height = usableHeightNow
            } else {
                contentLayoutParams.height = LayoutParams.MATCH_PARENT
            }

            contentView.requestLayout()
            // Recording the height keeps later layout passes with an unchanged height from
            // requesting layout again.
            previousHeight = usableHeightNow
        }
    }

    companion object {
        fun assist(activity: Activity, hasTranslucentStatus: Boolean) {
            attach(activity, hasTranslucentStatus)
        }

        fun attach(activity: Activity, hasTranslucentStatus: Boolean = false, callback: ResizeCallback? = null) {
            SoftKeyboardResizer(activity, hasTranslucentStatus, callback)
        }
    }

    interface ResizeCallback
}
