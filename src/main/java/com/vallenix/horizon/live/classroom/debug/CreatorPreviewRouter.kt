/*
 * Handles the "/creatorPreview" route by opening CocosCreatorPreviewPage with the incoming URI
 * attached as the intent data.
 */
package com.vallenix.horizon.live.classroom.debug

import android.content.Intent
import android.net.Uri
import com.vallenix.horizon.base.extensions.getApplication
import app.router.ActivityStarter
import app.router3.HorizonSolarHandler

class CreatorPreviewRouter : HorizonSolarHandler("/creatorPreview") {

    override fun handleRoute(routerContext: ActivityStarter, uri: Uri): Boolean {
        val intent = Intent(getApplication(), CocosCreatorPreviewPage::class.java).apply {
            // Passing the whole URI keeps its path and query available to the page.
            data = uri
        }
        routerContext.startActivityForResult2(intent, -1)
        // Every matching URI counts as handled.
        return true
    }
}
