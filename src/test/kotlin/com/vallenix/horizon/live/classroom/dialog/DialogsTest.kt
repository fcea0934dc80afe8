/*
 * Shows the classroom's pause dialog, the storage warning and the landscape common dialog through
 * their own launchers on one set-up activity. It then reads what they display: the Compose dialogs
 * through their merged semantics tree, and the landscape dialog through the plain TextViews under
 * its window. composeRoot finds the Compose root inside the latest dialog's window, nodes and
 * texts read its semantics, and tap runs a node's click action. Each test idles the main looper
 * after showing a dialog, so the dialog is actually up before anything is read.
 */
package com.vallenix.horizon.live.classroom.dialog

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.aries.dp.base.lib.utils.FragmentLauncher
import com.vallenix.horizon.R
import com.vallenix.horizon.base.dialog.CommonLandscapeFullScreenDialogFragment
import com.vallenix.horizon.live.classroom.dialog.fullscreen.PauseFullScreenDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The classroom's pause and device-check dialogs and the landscape common dialog, each shown by its own launcher. */
// A sandbox of its own (a configuration no other test uses), as BottomDialogTest: after other Compose tests in the
// same sandbox, the pause's entry animation never reports that it has finished.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vallenix.horizon.live.classroom.dialog"])
class DialogsTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Depth-first search from a view down to the first ViewRootForTest in child order; it returns
     * null when no descendant is one.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Reads the most recently shown dialog, so it must be called after a show and an idle. The !!
     * makes a dialog without a window or a Compose root fail the test at once.
     */
    private fun nodes(): List<SemanticsNode> =
        composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Flattens every node's Text values in tree order; nodes without text add nothing, so the list
     * can be compared in order, as the storage test does.
     */
    private fun texts() = nodes().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * Calls the click lambda directly instead of dispatching a touch. It then runs one second of
     * main-looper time, so the dialog's close and callback have happened before the asserts.
     */
    private fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun thePauseShowsItsTextsUntilATapEndsIt() {
        var ended = 0
        PauseFullScreenDialog.show(activity, bgDrawableId = R.drawable.horizon_live_bg_pause) { ended++ }
        ShadowLooper.idleMainLooper()
        assertTrue(texts().containsAll(listOf("课程已暂停", "好久没收到你的互动啦，派老师在这里等你~", "轻触屏幕继续学习")))

        // Two seconds pass before the tap, so it comes after the entry animation has had time to
        // end.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The whole-screen tap target is the first node that carries a click action.
        tap(nodes().first { SemanticsActions.OnClick in it.config })
        assertEquals(1, ended)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun continuingPastTheStorageWarningClosesItAndGoesOn() {
        var continued = 0
        DeviceCheckDialog.showStorageFullHint(activity) { continued++ }
        ShadowLooper.idleMainLooper()
        // Exact order: title, body, then the two buttons as they appear in the tree.
        assertEquals(listOf("存储空间不足", "为保证流畅的学习体验，建议清理空间后进入教室。", "去清理", "继续学习"), texts())

        // Taps the node whose text is the continue button, not the clean-up button beside it.
        tap(nodes().first { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "继续学习" } })
        assertEquals(1, continued)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theLandscapeDialogShowsItsMessageFullScreen() {
        // The message goes in through the fragment's arguments under the "key_dialog_message" key.
        FragmentLauncher.show(activity, CommonLandscapeFullScreenDialogFragment::class.java, bundleOf("key_dialog_message" to "网络异常"))
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        // Walks the view tree one level at a time. Each step maps the current level to all its
        // children, and ifEmpty { null } ends the sequence once a level has no children. flatten
        // then yields every view, and only the TextViews' texts are kept.
        val shown = generateSequence(listOf<View>(dialog.window!!.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        // The list of shown texts is the failure message, so a miss shows what was displayed
        // instead.
        assertTrue(shown.toString(), "网络异常" in shown)
    }
}
