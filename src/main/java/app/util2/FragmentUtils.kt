/*
 * Adds and removes fragments on an activity, tagging each with its class name so addFragment can
 * reuse an existing instance and removeFragment can find it again.
 */
package app.util2

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.log2.AppLog

object FragmentUtils {

    @JvmStatic
    fun removeFragment(activity: FragmentActivity, clazz: Class<*>) {
           // Skipped for a destroyed or finishing activity; failures, such as commit() after the
           // activity saved its state, are logged rather than thrown.
           if(!activity.isDestroyed && !activity.isFinishing){
               try {
                    val existingFragment = activity.supportFragmentManager.findFragmentByTag(clazz.name)
                    existingFragment?.let {
                        // A dialog is dismissed first and then also removed in its own
                        // transaction.
                        if(it is DialogFragment) {
                            it.dismissAllowingStateLoss();
                        }
                        val ft = activity.supportFragmentManager.beginTransaction()
                        ft.remove(it)
                        ft.commit()
                    }
               }catch (t: Throwable) {
                   AppLog.warnThrowable(activity, t);
               }

          }
    }
    @JvmStatic
    fun addFragment(
        activity: FragmentActivity,
        clazz: Class<*>,
        args: Bundle?,
    ): Fragment? {
        // When args is given, that same Bundle receives component_hash, so the caller's bundle is
        // changed.
        val arguments = args ?: Bundle()
        var fragment: Fragment?
        try {
            val existingFragment = activity.supportFragmentManager.findFragmentByTag(clazz.name)
            if (existingFragment != null) {
                return existingFragment
            }
            // Needs a public no-argument constructor; reflection or cast failures land in the
            // catch and yield null.
            fragment = clazz.newInstance() as Fragment
            putActivityHash(arguments, activity)
            fragment.arguments = arguments
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            // Dialog fragments are added without a container; others go into android.R.id.content.
            if (fragment is DialogFragment) {
                fragmentTransaction.add(fragment, clazz.name)
            } else {
                fragmentTransaction.add(android.R.id.content, fragment, clazz.name)
            }
            fragmentTransaction.commitAllowingStateLoss()
            // Runs the commit now so the fragment is attached when it is returned.
            activity.supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            AppLog.errorThrowable(activity, e)
            fragment = null
        }
        return fragment
    }

    private fun putActivityHash(arguments: Bundle, activity: FragmentActivity) {
        arguments.putInt("component_hash", activity.hashCode())
    }

}
