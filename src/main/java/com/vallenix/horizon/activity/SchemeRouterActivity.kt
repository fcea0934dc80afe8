/*
 * Forwards VIEW intents to RouterActivity with their action, data and extras kept, and finishes at
 * once; any other intent is dropped.
 */
package com.vallenix.horizon.activity

import android.content.Intent
import android.os.Bundle
import com.vallenix.android.aries.dp.base.lib.ui.activity.BaseActivity
import com.vallenix.horizon.databinding.ActivityRouterBinding

class SchemeRouterActivity : BaseActivity<ActivityRouterBinding>() {

    override fun createBinding(): ActivityRouterBinding {
        return ActivityRouterBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.action == Intent.ACTION_VIEW) {
            // setClass retargets this same intent object instead of building a new one.
            intent.setClass(this, RouterActivity::class.java)
            startActivity(intent)
        }
        finish()
    }
}
