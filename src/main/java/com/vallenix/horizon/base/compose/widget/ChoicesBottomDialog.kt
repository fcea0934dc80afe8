/*
 * Shows a bottom dialog with one tappable 64dp row for each string in choices, with a thick
 * divider and a fixed cancel row below them. Picking a row passes its array index to
 * onChoiceSelect and then calls the dialog interface's onConfirm. Cancel only calls onConfirm.
 */
package com.vallenix.horizon.base.compose.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallenix.horizon.R.string as BaseStrings
import app.compose.theme.ComposeColors

@Composable
fun ChoicesBottomDialog(choices: Array<String>, onChoiceSelect: (Int) -> Unit, onDismissRequest: () -> Unit) {
    BottomDialog(onDismissRequest) {
        // This is read inside the BottomDialog content lambda, so it takes whatever
        // LocalDialogInterface value is current within that content.
        val dialogInterface = LocalDialogInterface.current
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A weight with fill = false lets this list shrink to fit its rows when it is short.
            // When it is long, the list is capped at the remaining height and scrolls, so the
            // cancel row below stays on screen.
            Column(
                Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                choices.forEachIndexed { index, choice ->
                    Text(
                        choice,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp)
                            .clickable {
                                // The index is reported before onConfirm runs, so the caller gets
                                // the choice first.
                                onChoiceSelect(index)
                                dialogInterface.onConfirm()
                            }
                            .wrapContentSize(Alignment.Center),
                        color = ComposeColors.black,
                        fontSize = 16.sp,
                    )
                    // Dividers go only between rows. Three choices give two dividers. An empty
                    // array gives none and leaves just the cancel row.
                    if (index != choices.lastIndex) {
                        HorizontalDivider(thickness = 0.5.dp, color = Color(0x4D000000))
                    }
                }
            }
            HorizontalDivider(thickness = 2.6.dp, color = Color(0x1A000000))
            Text(
                stringResource(BaseStrings.horizon_base_cancel),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .clickable {
                        // Cancel does not report an index or call onDismissRequest itself. It goes
                        // through the same onConfirm as a choice.
                        dialogInterface.onConfirm()
                    }
                    .wrapContentSize(Alignment.Center),
                color = ComposeColors.scrim,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
