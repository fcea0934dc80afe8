/*
 * Maps the activity's class name to a page scheme, exposes it through Described, and reports the
 * page to PopupManager on each resume after the base logging runs.
 */
package com.vallenix.android.aries.dp.base.lib.ui.activity

import androidx.viewbinding.ViewBinding
import com.vallenix.android.aries.base.popup_task.PopupManager
import com.vallenix.android.aries.page.scheme.annotation.PageSchemeVO
import app.media.option.Described
import scheme.PageSchemeResolver

abstract class BasePageActivity<B : ViewBinding> : BaseActivity<B>(), Described {

    open val pageName: String get() = this.javaClass.canonicalName.orEmpty()

    open val pageSchemeVO: PageSchemeVO? get() = PageSchemeResolver.resolve(pageName)

    override fun getLabel2(): String = pageSchemeVO?.pageScheme ?: ""

    /**
     * True once the activity is finishing or destroyed.
     */
    override fun isPrimary(): Boolean = isFinishing || isDestroyed

    override fun onResume() {
        super.onResume()
        PopupManager.onPageChanged(this)
    }
}
