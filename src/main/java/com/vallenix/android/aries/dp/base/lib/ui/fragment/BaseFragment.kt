/*
 * Tracks whether the fragment's view exists: viewDestroyed is true before onViewCreated and after
 * onDestroyView, and false only in between.
 */
package com.vallenix.android.aries.dp.base.lib.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    var viewDestroyed = true

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDestroyed = false
    }
}
