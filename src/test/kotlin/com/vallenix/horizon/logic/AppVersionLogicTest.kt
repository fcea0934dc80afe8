/*
 * AppVersionLogic.showUpdateDialog compares the version stored in AppPreferences.versionInfo with
 * the app's 1.3.2. It returns whether it showed UpgradeDialogFragment, and it counts shows in
 * updateDialogShowTimes. A normal update is offered at most once per run and is limited by that
 * counter, while a forced one passes both checks and hides the cancel button. Separate tests check
 * that version info read by Gson survives being stored with its download URL, and that an upgrade
 * tapped without a network leaves LogUploader.state at 0. setUp points IStoreService at a store
 * class from ClassListViewModelTest and clears cached instances, so the preferences read and write
 * through it.
 */
package com.vallenix.horizon.logic

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.bootstrap.LogUploader
import app.bootstrap.UpgradeHelper
import app.json2.JsonConverter
import app.prefs.AppPreferences
import app.service.DPServiceProvider
import com.google.gson.Gson
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.vallenix.horizon.IdResources
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.data.version.NewAppVersionVO
import com.vallenix.horizon.fragment.UpgradeDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The upgrade check: with the version info that the last fetch stored, AppVersionLogic shows
 * UpgradeDialogFragment when the server's version is newer than the app's 1.3.2.
 */
@RunWith(RobolectricTestRunner::class)
class AppVersionLogicTest {

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        DPServiceProvider.getServiceClassNames()[IStoreService::class.java.canonicalName!!] = ClassListViewModelTest.LocalStoreService::class.java.name
        // Cached instances are cleared so the store mapping above takes effect for every service
        // looked up afterwards.
        DPServiceProvider.getServiceInstances().clear()
        // Each test starts with a show count of 0, so the three-show limit depends only on what
        // the test sets.
        AppPreferences.updateDialogShowTimes = 0
    }

    /**
     * The JSON goes through the app's JsonConverter, as the stored preference does, rather than
     * through a bare Gson.
     */
    private fun storeVersion(version: String, forceUpdate: Boolean) {
        AppPreferences.versionInfo = JsonConverter.fromJson(
            """{"currentVersion":{"version":"$version"},"alert":{"alertText":"fixes","forceUpdate":$forceUpdate}}""",
            NewAppVersionVO::class.java
        )
    }

    private fun showDialog(activity: FragmentActivity): View? {
        // The fragment transaction runs on the main looper, so it is idled before the fragment
        // manager is searched. A dismissed dialog yields null.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<UpgradeDialogFragment>().lastOrNull()
        return dialog?.dialog?.window?.decorView
    }

    @Test
    fun aNewerVersionIsOfferedOnceAndAForcedOneAlwaysWithoutCancel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        storeVersion("1.3.1", forceUpdate = true)
        // 1.3.1 is older than 1.3.2, so even a forced update is not shown.
        assertFalse(AppVersionLogic.showUpdateDialog(activity))

        // compared segment by segment: 1.10.0 is newer than 1.3.2
        storeVersion("1.10.0", forceUpdate = false)
        assertTrue(AppVersionLogic.showUpdateDialog(activity))
        var view = showDialog(activity)!!
        // The normal title embeds the server version with a "V" prefix, here V1.10.0.
        assertEquals("发现新版本V1.10.0", view.findViewById<TextView>(IdResources.title_tv).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(IdResources.cancel_btn).visibility)
        assertEquals(1, AppPreferences.updateDialogShowTimes)
        // not again in this run unless the caller allows a repeat
        assertFalse(AppVersionLogic.showUpdateDialog(activity))
        view.findViewById<View>(IdResources.cancel_btn).performClick()
        // Tapping cancel dismisses the fragment's dialog, so nothing is found after the looper
        // runs.
        assertEquals(null, showDialog(activity))

        // a forced update passes both the repeat check and the three-show limit
        storeVersion("2.0", forceUpdate = true)
        // Three shows would stop a normal update. For "2.0", the first segment 2 is already
        // greater than 1, and the forced flag ignores the count.
        AppPreferences.updateDialogShowTimes = 3
        assertTrue(AppVersionLogic.showUpdateDialog(activity))
        view = showDialog(activity)!!
        assertEquals("版本过低，请立即更新", view.findViewById<TextView>(IdResources.title_tv).text.toString())
        // A forced update leaves no cancel button, so the dialog can only be left by upgrading.
        assertEquals(View.GONE, view.findViewById<View>(IdResources.cancel_btn).visibility)
    }

    @Test
    fun theStoredVersionInfoKeepsTheDownloadUrl() {
        // as the network's Gson reads the server's answer
        val vo = Gson().fromJson(
            """{"currentVersion":{"version":"1.4.0","url":"https://example.com/a.apk","url64":"https://example.com/a64.apk"}}""",
            NewAppVersionVO::class.java
        )
        AppPreferences.versionInfo = vo
        val url = AppPreferences.versionInfo!!.currentVersion!!.getDownloadUrl()
        // Both url and url64 start with this prefix, so the check holds whichever one
        // getDownloadUrl picks for the device.
        assertTrue(url.startsWith("https://example.com/a"))
        // Storing the object and reading it back must not change which download URL it resolves
        // to.
        assertEquals(vo.currentVersion!!.getDownloadUrl(), url)
    }

    @Test
    fun anUpgradeTappedWithoutNetworkCanBeTappedAgain() {
        val app = RuntimeEnvironment.getApplication()
        // A null active network is how the shadow ConnectivityManager reports being offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        LogUploader.state = 0
        // The first argument is null and there is no network, so no download may be started.
        UpgradeHelper.startDownload(null, "https://example.com/a.apk", "Horizon")
        // no download started, so none is in progress
        assertEquals(0, LogUploader.state)
    }
}
