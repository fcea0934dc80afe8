/*
 * Builds the class-list row providers' view holders in a FragmentActivity, binds one item, taps
 * the row and checks the bound texts and what the tap did. setUp merges the app service map into
 * DPServiceProvider, keeps a copy of the names and maps DLogger to QuietLogger; tearDown undoes
 * the swap. The Recording handler catches routed URIs so that a tap can be checked without a real
 * screen starting.
 */
package com.vallenix.horizon.classlist.provider

import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.router.ActivityStarter
import app.service.DPServiceProvider
import app.router.UrlRouter
import app.router3.HorizonSolarHandler
import app.uri.toNativeSchemeRouter
import service.registry.AppServiceMap
import android.content.Context
import com.vallenix.android.aries.dp.common.service.dlog.DLogger
import org.json.JSONObject
import com.vallenix.horizon.classlist.data.ClassListIntroductionItem
import com.vallenix.horizon.classlist.data.ClassListTicketItem
import com.vallenix.horizon.classlist.data.NeedBookingTip
import com.vallenix.horizon.classlist.data.TicketSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The class-list rows as ClassListFragment registers them in its MultiTypePool: each binds its item
 * and answers a tap.
 */
@RunWith(RobolectricTestRunner::class)
class ClassListRowsTest {

    /**
     * Records every URI routed to its path and reports it handled, so nothing else acts on it.
     */
    private class Recording(path: String) : HorizonSolarHandler(path) {
        val routed = mutableListOf<Uri>()
        override fun handleRoute(routerContext: ActivityStarter, uri: Uri): Boolean {
            routed.add(uri)
            return true
        }
    }

    /** The binders' data logger (DPDataLogger is not in the build yet); it keeps nothing. */
    class QuietLogger : DLogger {
        override fun init(context: Context) {}
        override fun log(vararg values: String) {}
        override fun extra(key: String, value: Any?): DLogger = this
        override fun extras(params: Map<String, Any?>?): DLogger = this
        override fun getLogExtras(): JSONObject = JSONObject()
    }

    private lateinit var activity: FragmentActivity
    private lateinit var parent: FrameLayout
    /**
     * Taken after the app map is merged, so restoring it keeps the app's entries.
     */
    private lateinit var savedNames: Map<String, String>

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        savedNames = HashMap(DPServiceProvider.getServiceClassNames())
        DPServiceProvider.getServiceClassNames()[DLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        parent = FrameLayout(activity)
    }

    @After
    fun tearDown() {
        // Removing first matters when the saved names have no DLogger entry, since putAll alone
        // would leave QuietLogger in place.
        DPServiceProvider.getServiceClassNames().remove(DLogger::class.java.canonicalName!!)
        DPServiceProvider.getServiceClassNames().putAll(savedNames)
    }

    @Test
    fun tappingTheIntroductionOpensItsJumpUrl() {
        val web = Recording("/introWeb")
        // Added to the shared UrlRouter so the introduction row's tap reaches web.
        UrlRouter.addInterceptor(web.toNativeSchemeRouter())
        val provider = ClassListIntroductionProvider()
        val holder = provider.onCreateViewHolder(LayoutInflater.from(activity), parent)

        // The item's second text is the title and its first is the button text, as the checks
        // below show; the last text is the jump URL.
        provider.bindViewHolder(holder, ClassListIntroductionItem("Start", "Meet your teacher", "desc", "dev://horizon/introWeb?id=3"), 0, true, false)
        holder.itemView.performClick()

        assertEquals("Meet your teacher", holder.binding.tvTitle.text.toString())
        assertEquals("Start", holder.binding.tvStartBtn.text.toString())
        // The whole jump URL, query included, reaches the handler unchanged.
        assertEquals(listOf("dev://horizon/introWeb?id=3"), web.routed.map { it.toString() })
    }

    @Test
    fun tappingTheTicketCardShowsTheBookingTipOnlyWhenThereIsOne() {
        val provider = ClassListTicketProvider()
        val holder = provider.onCreateViewHolder(LayoutInflater.from(activity), parent)
        // The dialog is looked up by this tag, its class name.
        val tag = ClassListTicketProvider.NeedBookingTipDialog::class.java.name

        // The item has a ticket summary and no booking tip, so a tap shows no dialog.
        provider.bindViewHolder(holder, ClassListTicketItem(null, TicketSummary(2, "2 tickets left", "Book")), 0, true, false)
        holder.itemView.performClick()
        // Idling lets any dialog transaction commit before the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2 tickets left", holder.binding.tvTitle.text.toString())
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))

        // Rebinding the same holder with a NeedBookingTip makes the next tap show the dialog.
        provider.bindViewHolder(holder, ClassListTicketItem(NeedBookingTip("1 ticket", "Book first", "sub", null, "OK"), null), 0, true, false)
        holder.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ClassListTicketProvider.NeedBookingTipDialog })
    }
}
