/*
 * Checks under Robolectric that ToastUtils.showToast gets its text onto the screen. The provider
 * is initialised and the shared SuperToast queue is emptied first. Then two toasts are shown one
 * after the other, and each must be the latest toast once the main looper has run, with exactly
 * two counted.
 */
package com.vallenix.android.aries.dp.base.lib.utils

import android.os.Looper
import com.vallenix.android.aries.dp.base.lib.supertoasts.SuperToast
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilsTest {

    @Test
    fun aToastShownOnTheMainThreadReachesTheScreen() {
        DPServiceProvider.init(RuntimeEnvironment.getApplication(), false)
        SuperToast.cancelAll() // drops what earlier tests left in the shared toast queue
        ToastUtils.showToast("已保存")
        // Runs the work queued on the main looper so that any posted show reaches ShadowToast
        // before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())

        // the next toast shows its own text, not the first one's again
        ToastUtils.showToast("验证码错误")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // Exactly two: a repeat of the first toast would have raised this count.
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
