/*
 * Shows a blocking prompt before entering the classroom, with a title, a message, a primary button
 * and an optional secondary button, drawn with Compose inside a plain Dialog. The companion
 * functions put the texts into the arguments bundle and show the fragment through
 * FragmentLauncher. createDialog reads those texts back by the same keys and builds the Compose
 * content. Each button first dismisses the dialog, then runs its callback. The callbacks live in
 * plain fields rather than in the arguments, so a caller sets them on the returned instance.
 */
package com.vallenix.horizon.live.classroom.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.base.lib.utils.FragmentLauncher
import com.vallenix.horizon.base.compose.CommonComposeContent

/**
 * 进入教室前的设备检查提示弹窗（如提示更换设备、存储空间不足）。
 * 标题、内容、按钮文案通过 arguments 传入。
 */
class DeviceCheckDialog : BaseDialogFragment() {

    companion object Launcher {

        /**
         * 提示更换到平板或学习机设备
         */
        fun showDeviceSwitchHint(activity: FragmentActivity) {
            // No "key_negative_text" is put here, so createDialog reads null and the secondary
            // button is not drawn. positiveCallback is left null, so "我知道了" only dismisses.
            val args = bundleOf(
                "key_title" to "请更换设备",
                "key_message" to "为保证流畅的上课体验，请更换到平板或学习机设备进入教室。",
                "key_positive_text" to "我知道了"
            )
            // The launched instance is not kept, because no callback needs attaching.
            FragmentLauncher.show(activity, DeviceCheckDialog::class.java, args)
        }

        /**
         * 存储空间预警提示
         */
        fun showStorageFullHint(activity: FragmentActivity, onContinue: () -> Unit) {
            // Supplying "key_negative_text" is what makes the second button appear. Its text is
            // "继续学习", which maps to onContinue below.
            val args = bundleOf(
                "key_title" to "存储空间不足",
                "key_message" to "为保证流畅的学习体验，建议清理空间后进入教室。",
                "key_positive_text" to "去清理",
                "key_negative_text" to "继续学习"
            )
            // The cast assumes FragmentLauncher.show returns the DeviceCheckDialog it created.
            // Setting the callback after show still works, because the click lambdas read the
            // field only when a button is pressed.
            val dialog = FragmentLauncher.show(activity, DeviceCheckDialog::class.java, args) as DeviceCheckDialog
            dialog.negativeCallback = onContinue
        }
    }

    /**
     * Read at click time by the lambdas in createDialog. When null, the primary button only
     * dismisses.
     */
    var positiveCallback: (() -> Unit)? = null
    /**
     * Set by showStorageFullHint to its onContinue. When null, the secondary button only
     * dismisses.
     */
    var negativeCallback: (() -> Unit)? = null

    /**
     * Neither Back nor a touch outside closes it; the user has to press a button.
     */
    override fun isDialogCancelable(): Boolean {
        return false
    }

    /**
     * 创建要显示的 Dialog
     */
    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // 创建承载内容的系统 Dialog
        val dialog = Dialog(requireActivity())

        // If any key is missing, the title, message and primary text fall back to an empty string,
        // so the dialog still renders.
        val title = arguments?.getString("key_title") ?: ""
        val message = arguments?.getString("key_message") ?: ""
        val positiveText = arguments?.getString("key_positive_text") ?: ""
        // There is no default here. A null negativeText is the signal DialogContent uses to leave
        // out the secondary button.
        val negativeText = arguments?.getString("key_negative_text")

        // 用 ComposeView 承载 Compose 内容
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                CommonComposeContent(true) {
                    // 使用 remember 缓存点击回调，避免每次重组都生成新的函数实例
                    val positiveClick: () -> Unit = remember(this@DeviceCheckDialog) {
                        {
                            dismiss()     // 关闭自身弹窗
                            positiveCallback?.invoke()
                        }
                    }
                    // Same order as the primary click: dismiss first, then the optional
                    // negativeCallback.
                    val negativeClick: () -> Unit = remember(this@DeviceCheckDialog) {
                        {
                            dismiss()
                            negativeCallback?.invoke()
                        }
                    }
                    DialogContent(
                        title = title,
                        message = message,
                        positiveText = positiveText,
                        negativeText = negativeText,
                        onPositiveClick = positiveClick,
                        onNegativeClick = negativeClick
                    )
                }
            }
        }

        // The ComposeView is the dialog's whole content view. Any window styling therefore comes
        // from the Dialog itself, not from this layout.
        dialog.setContentView(composeView)
        return dialog
    }

    /** 弹窗内容布局 */
    @Composable
    private fun DialogContent(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String?,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit,
    ) {
        // A 288dp width minus 24dp padding on each side leaves 240dp for the texts and the
        // full-width primary button.
        Column(
            modifier = Modifier
                .width(288.dp) // 卡片宽度
                .background(Color.White, RoundedCornerShape(17.dp)) // 白色圆角背景
                .padding(24.dp), // 四周 24dp 内边距

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 主标题区
            Text(
                text = title,
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            // 详细副标题
            Text(
                text = message,
                color = Color(0x99000000), // 半透明黑色
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp
            )

            Spacer(modifier = Modifier.height(16.dp))

            // 用 Text 加背景和点击实现的主按钮
            Text(
                text = positiveText,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .fillMaxWidth() // 撑满宽度
                    .height(36.dp)
                    .background(Color(0xFFFF7300), RoundedCornerShape(30.dp)) // 橙色背景，大圆角
                    .clickable(onClick = onPositiveClick)
                    .wrapContentSize() // 文字在按钮内居中
            )

            // 可选的次级按钮
            if (negativeText != null) {
                // This spacer sits inside the null check, so a single-button dialog ends at the
                // primary button plus the bottom padding.
                Spacer(modifier = Modifier.height(16.dp))
                // There is no fillMaxWidth here, so the clickable area is only as wide as the
                // text. The column's CenterHorizontally alignment centers it.
                Text(
                    text = negativeText,
                    color = Color(0x99000000),
                    fontSize = 12.sp,
                    modifier = Modifier
                        .clickable(onClick = onNegativeClick)
                )
            }
        }
    }
}
