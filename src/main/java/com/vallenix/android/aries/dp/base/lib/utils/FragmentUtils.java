/*
 * Adds and removes fragments on a FragmentActivity, tagging each fragment with its class name.
 * Because of that tag, showFragment reuses an existing instance instead of adding a second one.
 * Otherwise it creates the fragment by reflection, stores the activity's hash code in its
 * arguments and commits it immediately. removeFragment looks up the same tag, dismisses a dialog
 * fragment and commits the removal. Both commit while allowing state loss, and both log errors
 * through AppLog instead of throwing them.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.log2.AppLog;

public abstract class FragmentUtils {
    public static void putComponentHash(Bundle arguments, FragmentActivity fragmentActivity) {
        // Overwrites any component_hash value already in the arguments.
        arguments.putInt("component_hash", fragmentActivity.hashCode());
    }

    public static void removeFragment(FragmentActivity fragmentActivity, Class clazz) {
        // Nothing happens once the activity is finishing or destroyed.
        if (fragmentActivity.isDestroyed() || fragmentActivity.isFinishing()) {
            return;
        }
        try {
            Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(clazz.getName());
            if (fragment != null) {
                // A dialog fragment is dismissed first and then removed in a separate transaction.
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
                FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
                transaction.remove(fragment);
                // Commits synchronously, so the fragment is gone when this returns, and the commit
                // is allowed even after state has been saved.
                transaction.commitNowAllowingStateLoss();
            }
        } catch (Throwable t) {
            AppLog.warnThrowable(fragmentActivity, t);
        }
    }


    public static Fragment showFragment(FragmentActivity fragmentActivity, Class clazz, @Nullable Bundle argument) {
        Fragment fragment = null;
        try {
            fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(clazz.getName());
            if (fragment != null) {
                // An existing fragment is returned as it is, and the argument bundle is ignored.
                return fragment;
            }

            // newInstance needs an accessible no-argument constructor; otherwise the exception is
            // logged and null is returned.
            fragment = (Fragment) clazz.newInstance();

            if (argument == null) {
                argument = new Bundle();
            }

            putComponentHash(argument, fragmentActivity);

            fragment.setArguments(argument);
            FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            if (fragment instanceof DialogFragment) {
                // dialog fragments are added without a container view
                fragmentTransaction.add(fragment, clazz.getName());
            } else {
                fragmentTransaction.add(android.R.id.content, fragment, clazz.getName());
            }
            // Commits synchronously, so the returned fragment has already been added.
            fragmentTransaction.commitNowAllowingStateLoss();
            return fragment;
        } catch (Exception e) {
            AppLog.errorThrowable(fragmentActivity, e);
            return null;
        }
    }
}
