/*
 * Handles the "/userCenter" route by launching UserCenterActivity with the routed URI as intent
 * data.
 */
package com.vallenix.horizon.user_center

import android.content.Intent
import android.net.Uri
import app.router.ActivityStarter
import app.router3.HorizonSolarHandler

class UserCenterRouter : HorizonSolarHandler("/userCenter") {
    override fun handleRoute(routerContext: ActivityStarter, uri: Uri): Boolean {
        // The intent is built from the application object, not from the caller, and the handler
        // returns true for any URI.
        val intent = Intent(app.service.DPServiceProvider.application, UserCenterActivity::class.java)
        intent.data = uri
        routerContext.startActivityForResult2(intent, -1)
        return true
    }
}
