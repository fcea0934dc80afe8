/*
 * Composes a fixed-width white dialog with a bold title, a centred description and a row of two
 * equal buttons. The buttons are Text with a background and a click handler. Both the dismiss
 * request and the cancel button call onDismissCallback; confirm calls only onConfirmCallback.
 * Either way the dialog stays on screen until the caller stops composing it, so each callback must
 * also clear whatever state shows it.
 */
package com.vallenix.horizon.user_center.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.compose.theme.ComposeColors
import com.vallenix.horizon.StringIds
import com.vallenix.horizon.R.string as BaseStrings
import theme.ComposeShapes
import theme.dialogShape

/**
 * Asks whether to leave the edit page with unsaved changes. Cancel and a tap outside only close
 * the dialog; confirm leaves.
 */
@Composable
fun EditUserInfoExitConfirmDialog(
    onDismissCallback: () -> Unit,
    onConfirmCallback: () -> Unit
) {
    // With default properties, both the back press and a tap outside call onDismissRequest, so
    // they behave like cancel.
    Dialog(onDismissRequest = onDismissCallback) {
        // 294 dp wide with 24 dp padding on each side leaves 246 dp for content. Each button then
        // gets (246 - 12) / 2 = 117 dp.
        Column(
            modifier = Modifier
                .width(294.dp)
                .background(Color.White, dialogShape)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title and description use this page's string ids; the buttons use the base
            // module's shared cancel and confirm strings.
            Text(
                text = stringResource(StringIds.edit_user_info_exit_confirm_title),
                fontSize = 18.sp,
                color = ComposeColors.black,
                fontWeight = FontWeight.SemiBold
            )
            // Centred text because the description may wrap within 246 dp; the single-line title
            // is centred by the column alone.
            Text(
                text = stringResource(StringIds.edit_user_info_exit_confirm_desc),
                modifier = Modifier.padding(top = 8.dp),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                color = ComposeColors.scrim
            )
            // spacedBy puts 12 dp between the buttons, and weight(1f) on both splits the remaining
            // width evenly.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Modifier order matters here. clickable comes before wrapContentSize, so the
                // whole 48 dp cell is tappable, and wrapContentSize then centres the text in that
                // cell instead of stretching it.
                Text(
                    text = stringResource(BaseStrings.horizon_base_cancel),
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                        .background(Color(0xFFF5F5F5), ComposeShapes.buttonShape())
                        .clickable { onDismissCallback() }
                        .wrapContentSize(),
                    fontSize = 16.sp,
                    color = ComposeColors.black
                )
                // Same layout as cancel, with its own fill colour and white text.
                Text(
                    text = stringResource(BaseStrings.horizon_base_confirm),
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                        .background(Color(0xFFFF7300), ComposeShapes.buttonShape())
                        .clickable { onConfirmCallback() }
                        .wrapContentSize(),
                    fontSize = 16.sp,
                    color = ComposeColors.white
                )
            }
        }
    }
}
