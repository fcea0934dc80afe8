/*
 * Checks that CreatorPreviewRouter handles a debug link, reports it handled, and starts
 * CocosCreatorPreviewPage with that same Uri as the intent's data. The launcher wraps a real,
 * fully set-up Robolectric activity, so the activity's shadow can hand back the intent the router
 * started.
 */
package com.vallenix.horizon.live.classroom.debug

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.router3.ContextIntentLauncher
import app.service.DPServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The debug route "/creatorPreview" (registered by ModuleRegistry) opens the Cocos Creator
 * preview page with the route's link as its data.
 */
@RunWith(RobolectricTestRunner::class)
class CreatorPreviewRouterTest {

    @Test
    fun creatorPreviewRouteOpensThePreviewPage() {
        // Given before the launch, so any code in the route that reaches DPServiceProvider finds
        // an application.
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val uri = Uri.parse("dev://horizon/creatorPreview?from=qr")

        assertTrue(CreatorPreviewRouter().handleRoute(ContextIntentLauncher(from), uri))

        // nextStartedActivity returns the intent the router started; if nothing was started it is
        // null and the test fails at the !! below.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(CocosCreatorPreviewPage::class.java.name, started.component!!.className)
        assertEquals(uri, started.data)
    }
}
