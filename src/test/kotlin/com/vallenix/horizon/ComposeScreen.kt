/*
 * Finds the Compose root under an activity's decor view and reads its merged semantics tree,
 * exposing the visible texts and a click on the node that shows a given text.
 */
package com.vallenix.horizon

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.robolectric.shadows.ShadowLooper

/** The texts of a Compose screen, and a tap on one of them as a finger would. */
object ComposeScreen {
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { node -> node.texts() }

    fun tap(activity: Activity, text: String) {
        // first throws if no node shows the text, and !! throws if that node has no click action.
        // The idle then runs the work the click posted.
        nodes(activity).first { text in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Nodes without a Text property contribute nothing, rather than failing.
     */
    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    private fun nodes(activity: Activity) =
        composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Depth-first search of the view tree that returns the first view acting as a Compose test
     * root, or null.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
