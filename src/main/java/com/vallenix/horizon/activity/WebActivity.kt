/*
 * Reuses the shared web app activity and supplies only its own layout.
 */
package com.vallenix.horizon.activity

import com.vallenix.horizon.R
import com.vallenix.horizon.base.webapp.AriesBaseShareWebAppActivity

open class WebActivity : AriesBaseShareWebAppActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    companion object
}
