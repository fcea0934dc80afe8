/*
 * Shows CommonDialogFragment through FragmentLauncher with a title, message, positive-button text
 * and a non-cancelable flag in its arguments. It checks that the bound views carry those values.
 * It then clicks the positive button and expects the callback to run and the dialog to be gone
 * from the fragment manager.
 */
package com.vallenix.android.aries.dp.common.ui.dialog

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.aries.dp.base.lib.utils.FragmentLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonDialogFragmentTest {

    @Test
    fun aDialogShownWithArgumentsShowsThemAndItsPositiveButtonRunsTheCallbackAndCloses() {
        // setup() brings the activity to resumed, so a fragment transaction can be committed.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = FragmentLauncher.showDialog(
            activity, CommonDialogFragment::class.java,
            bundleOf(
                "key_dialog_title" to "网络异常",
                "key_dialog_message" to "请检查网络后重试",
                "key_dialog_positive" to "重试",
                "key_dialog_cancelable" to false,
            )
        )
        var retried = false
        // Set before the looper idles, so it is in place before the click.
        dialog.positiveCallback = { retried = true }
        // Runs the pending fragment transaction so the dialog's views are created and bound before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("网络异常", dialog.binding.textTitleStyle1.text.toString())
        assertEquals("请检查网络后重试", dialog.binding.textDescription.text.toString())
        assertEquals("重试", dialog.binding.tvPositive.text.toString())
        assertFalse(dialog.isCancelable)

        dialog.binding.btnPositive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(retried)
        // The dialog was added with its class name as the tag; null means the positive click
        // dismissed it.
        assertNull(activity.supportFragmentManager.findFragmentByTag(CommonDialogFragment::class.java.name))
    }
}
