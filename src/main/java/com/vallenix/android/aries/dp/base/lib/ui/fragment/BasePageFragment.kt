/*
 * Reports the fragment to PopupManager when it becomes visible: through onHiddenChanged for show
 * and hide transactions, which do not call onResume, and through onResume when the fragment is not
 * hidden.
 */
package com.vallenix.android.aries.dp.base.lib.ui.fragment

import com.vallenix.android.aries.base.popup_task.PopupManager
import app.media.option.Described

open class BasePageFragment : BaseFragment(), Described {

    override fun getLabel2(): String = ""

    override fun isPrimary(): Boolean = viewDestroyed

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            PopupManager.onPageChanged(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            PopupManager.onPageChanged(this)
        }
    }
}
