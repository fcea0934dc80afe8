/*
 * Handles the "/editUserInfo" route by starting EditUserInfoActivity with the incoming URI
 * attached as the intent's data, and reports every route as handled.
 */
package com.vallenix.horizon.user_center

import android.content.Intent
import android.net.Uri
import app.router.ActivityStarter
import app.router3.HorizonSolarHandler

class EditUserInfoRouter : HorizonSolarHandler("/editUserInfo") {
    override fun handleRoute(routerContext: ActivityStarter, uri: Uri): Boolean {
        val intent = Intent(app.service.DPServiceProvider.application, EditUserInfoActivity::class.java)
        intent.data = uri
        routerContext.startActivityForResult2(intent, -1)
        return true
    }
}
