/*
 * Static entry points, callable from Java, over FragmentUtils for showing and removing a fragment
 * by its class in an activity.
 */
package com.vallenix.android.aries.dp.base.lib.utils

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The other version's name for FragmentUtils: shows a fragment once per class and removes it.
 */
object FragmentLauncher {

    @JvmStatic
    fun show(activity: FragmentActivity, clazz: Class<out Fragment>, argument: Bundle?): Fragment? =
        FragmentUtils.showFragment(activity, clazz, argument)

    @JvmStatic
    fun <T : DialogFragment> showDialog(activity: FragmentActivity, clazz: Class<T>, argument: Bundle?): T =
        clazz.cast(FragmentUtils.showFragment(activity, clazz, argument))!!

    @JvmStatic
    fun dismiss(activity: FragmentActivity, clazz: Class<out Fragment>) {
        FragmentUtils.removeFragment(activity, clazz)
    }
}
