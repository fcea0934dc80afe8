/*
 * Runs the first-start privacy dialog over SplashActivity and taps its Compose buttons by their
 * text. Agreeing saves consent and opens login, basic functions opens home without consent, and
 * rejecting finishes the splash. Every test starts with no logged-in user, and the route state
 * kept in appRoutes is cleared before each test and restored after it. Started screens are read
 * from the application's shadow queue.
 */
package com.vallenix.horizon.dialog

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.text.UserInfoHolder
import app.service.DPServiceProvider
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.AppRoutesState
import com.vallenix.horizon.StringIds
import com.vallenix.horizon.activity.SplashActivity
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.HomeActivity
import com.vallenix.horizon.logic.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UserPrivacyAgreementDialogTest {

    /**
     * A getter, so each use fetches the current test's application from Robolectric.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    // Agreeing starts the app's SDK plugins, which register the login migration once per process.
    private val appRoutes = AppRoutesState()

    @Before
    fun setUp() {
        appRoutes.clear()
        // Registered before any splash is built, so its logger resolves to QuietLogger.
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
        // a first run: no user is logged in
        UserInfoHolder.clearUserInfo()
    }

    @After
    fun tearDown() {
        appRoutes.restore()
    }

    /** Taps the dialog's Compose text with this string id, as a finger would. */
    private fun tap(textId: Int) {
        // The label is resolved from its resource id, so the search matches whatever text the
        // dialog shows.
        val text = app.getString(textId)
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Searches merged semantics nodes, as a user sees them, for the first node whose text
        // equals the label exactly; first() throws when none matches.
        val node = composeRoot(root)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        // Calls the node's click action directly rather than sending touch events.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs what the click posted, such as starting the next activity, before the assertions.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Depth-first search of the dialog's views for the first ViewRootForTest, the Compose host;
     * returns null when the dialog holds no Compose view.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun firstRun(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The dialog appears only after the splash's queued work runs, so the looper is idled
        // before checking it.
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        return splash
    }

    @Test
    fun agreeingSavesConsentAndGoesOnToLogin() {
        val splash = firstRun()
        tap(StringIds.user_privacy_agreement_dialog_agree)

        // Agreeing saves consent, leaves basic mode off, starts LoginActivity and finishes the
        // splash.
        assertTrue(HorizonBasePrefStore.isPrivacyAgreementAccepted())
        assertFalse(HorizonBasePrefStore.isInBasicFunctionMode())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun choosingBasicFunctionsClosesTheSplashBehindHome() {
        val splash = firstRun()
        tap(StringIds.user_privacy_agreement_dialog_use_basic_function)
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun basicFunctionsOpenHomeWithoutConsentAndRejectingEndsTheApp() {
        firstRun()
        tap(StringIds.user_privacy_agreement_dialog_use_basic_function)
        assertTrue(HorizonBasePrefStore.isInBasicFunctionMode())
        assertFalse(HorizonBasePrefStore.isPrivacyAgreementAccepted())
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // a second start in basic mode opens home again without the dialog
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // nextStartedActivity removes each intent it returns, so this reads the second start's
        // intent, not the first one again.
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Leaving basic mode makes the next splash show the dialog again.
        HorizonBasePrefStore.setInBasicFunctionMode(false)
        val splash = firstRun()
        tap(StringIds.user_privacy_agreement_dialog_reject)
        // Rejecting finishes the splash and records no consent.
        assertTrue(splash.isFinishing)
        assertFalse(HorizonBasePrefStore.isPrivacyAgreementAccepted())
    }
}
