/*
 * Turns a View's single clicks into a double-click callback, and each returned listener keeps its
 * own last-click timestamp.
 */
package app.ui

import android.view.View

object DoubleClickGuard {
    interface DoubleClickAction{
        fun onDoubleClick()
    }
    @JvmStatic
    fun createDoubleClickListener(doubleClickDelegate :DoubleClickAction): View.OnClickListener {
        return object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val curTime = System.currentTimeMillis()
                // Two clicks within 300 ms count as a double click
                if (curTime - lastClickTime < 300) {
                    doubleClickDelegate.onDoubleClick()
                }
                // This is updated on every click, so clicks at 0, 100 and 200 ms fire the delegate
                // twice.
                lastClickTime = System.currentTimeMillis()
            }
        }
    }
}
