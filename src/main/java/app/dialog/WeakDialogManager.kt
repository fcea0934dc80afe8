/*
 * Shows and dismisses a loading dialog fragment on an activity that is held only weakly, so the
 * manager does not keep the activity alive. FragmentActivity instances go through FragmentUtils
 * with the DFV4 class. Other activities use the platform fragment manager with a DF instance
 * tagged by its class name. Both show and dismiss do nothing once the activity has been collected.
 */
package app.dialog

import android.app.Activity
import android.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.android.aries.dp.common.ui.dialog.LoadingWhiteDialogFragment
import dialog.ProgressDialogFragment
import java.lang.ref.WeakReference

class WeakDialogManager(
    activity: Activity?,
    private var DFV4: Class<*> = LoadingWhiteDialogFragment::class.java,
    private var DF: Class<*> = ProgressDialogFragment::class.java
) {
    private val activityRef: WeakReference<Activity>

    init {
        activityRef = WeakReference(activity)
    }

    fun activity(): Activity? {
        return activityRef.get()
    }

    fun show() {
        val activity = activity() ?: return
        if (activity is FragmentActivity) {
            FragmentUtils.showFragment(activity, DFV4, null)
        } else {
            // The tag check stops a second show from adding a duplicate dialog.
            if (activity.fragmentManager.findFragmentByTag(DF.name) != null) {
                return
            }
            val beginTransaction = activity.fragmentManager.beginTransaction()
            // DF needs an accessible no-argument constructor and must be a platform
            // DialogFragment, or newInstance or the cast throws.
            beginTransaction.add(DF.newInstance() as DialogFragment, DF.name)
            beginTransaction.commitAllowingStateLoss()
            // Runs the add at once, so a later findFragmentByTag sees the dialog.
            activity.fragmentManager.executePendingTransactions()
        }
    }

    fun dismiss() {
        val activity = activity() ?: return
        // Any exception here is swallowed, including the one commit throws after the activity's
        // state is saved.
        try {
            if (activity is FragmentActivity) {
                FragmentUtils.removeFragment(activity, DFV4)
            } else {
                var dialogFragment = activity.fragmentManager.findFragmentByTag(DF.name)
                if (dialogFragment != null) {
                    if (dialogFragment is DialogFragment) {
                        dialogFragment.dismissAllowingStateLoss()
                    }
                    val beginTransaction = activity.fragmentManager.beginTransaction()
                    beginTransaction.remove(dialogFragment)
                    beginTransaction.commit()
                }
            }
        } catch (ignored: Throwable) {
            // failures while dismissing are ignored
        }
    }
}
