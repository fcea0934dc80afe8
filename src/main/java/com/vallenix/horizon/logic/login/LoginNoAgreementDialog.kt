/*
 * Shows a fixed-width dialog whose content is a ComposeView inside HorizonTheme, with a title, a
 * description, a confirm button and a close link. DialogContent reads the "isPasswordLogin"
 * boolean from the fragment arguments to pick the confirm label, so that argument must be set
 * before the dialog is shown. Confirm dismisses through dismissWithResult(1), while close calls
 * plain dismiss(), so a caller can tell the two exits apart.
 */
package com.vallenix.horizon.logic.login

import com.vallenix.horizon.R
import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallenix.horizon.R.string as BaseStrings
import app.compose.modifiers.wrapContentCenter
import app.compose.theme.ComposeColors
import theme.HorizonTheme
import theme.ComposeShapes
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.horizon.StringIds

class LoginNoAgreementDialog: BaseDialogFragment() {

    companion object {}

    /**
     * Builds a plain Dialog on the host activity, so the fragment must be attached when this runs
     * or requireActivity throws.
     */
    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity()).also {
            it.setContentView(
                ComposeView(requireContext()).apply { setContent {
                    HorizonTheme(
                        solarTheme = true
                    ) {
                        DialogContent()
                    }
                } }
            )
        }
    }

    @Composable
    private fun DialogContent() {
        // A null Bundle or a missing key both give false, because of the == true comparison; with
        // no arguments at all, the captcha label is shown.
        val isPasswordLogin = arguments?.getBoolean("isPasswordLogin") == true
        // No bottom padding here, because the close text below adds its own 20dp bottom padding.
        Column(
            modifier = Modifier
                .width(294.dp)
                .background(
                    color = Color.White,
                    shape = ComposeShapes.cardShape()
                )
                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = StringIds.login_no_agreement_dialog_title),
                fontSize = 18.sp,
                color = ComposeColors.black,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(id = StringIds.login_no_agreement_dialog_desc),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                color = ComposeColors.scrim
            )
            // Padding comes before background, so the orange fill skips the 24dp top gap.
            // Clickable comes after the 48dp height, so the whole button is tappable.
            // wrapContentSize then centres the label inside it.
            Text(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(
                        color = ComposeColors.orange,
                        shape = ComposeShapes.buttonShape()
                    )
                    .clickable { onConfirmClick() }
                    .wrapContentSize(),
                text = stringResource(
                    id = if (isPasswordLogin) {
                        StringIds.login_no_agreement_confirm_password
                    } else {
                        StringIds.login_no_agreement_confirm_captcha
                    }
                ),
                fontSize = 16.sp,
                color = ComposeColors.white,
                fontWeight = FontWeight.Medium
            )
            // The tap target is the 92x28dp box set by size, not the 20dp padding around it, and
            // wrapContentCenter centres the label within that box.
            Text(
                modifier = Modifier
                    .padding(
                        top = 20.dp,
                        bottom = 20.dp
                    )
                    .size(92.dp, 28.dp)
                    .clickable { onCloseClick() }
                    .wrapContentCenter(),
                text = stringResource(id = BaseStrings.horizon_base_close),
                fontSize = 14.sp,
                color = ComposeColors.scrim
            )
        }
    }

    /**
     * Dismisses without reporting any result.
     */
    private fun onCloseClick() {
        dismiss()
    }

    private fun onConfirmClick() {
        // Reports result 1, unlike onCloseClick, which dismisses with no result.
        dismissWithResult(1)
    }
}
