/*
 * Lays out a centred column holding a title, a rounded input field and a confirm pill. The field's
 * text lives in one TextFieldState, which both the hint check and the button read. Tapping confirm
 * reads the current text and calls submit. This composable does no checking of its own and shows
 * no result.
 */
package com.vallenix.horizon.logic.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.theme.ComposeColors
import com.vallenix.horizon.R

/**
 * The nickname step: one field, and a confirm button that hands the typed name to the view model,
 * which checks it and saves it.
 */
@Composable
fun NicknameInputContent(viewModel: NicknameInputViewModel) {
    // Remembered, so typed text survives recomposition.
    val textFieldState = rememberTextFieldState()
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColors.white)
            .padding(horizontal = 32.dp)
    ) {
        Text(
            text = stringResource(R.string.user_info_nickname),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = ComposeColors.black
        )
        // Modifier order matters here. The outer padding leaves a gap above, and the background
        // paints the 48dp pill; RoundedCornerShape(50) rounds by 50 percent, so the ends are fully
        // round. The inner 28dp padding then insets the field and the hint together.
        Box(
            contentAlignment = Alignment.CenterStart,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .height(48.dp)
                .background(Color(0xFFF5F5F5), RoundedCornerShape(50))
                .padding(horizontal = 28.dp)
        ) {
            // Single line, and no keyboard action is handled, so only the confirm button submits.
            BasicTextField(
                state = textFieldState,
                lineLimits = TextFieldLineLimits.SingleLine,
                textStyle = TextStyle(color = ComposeColors.black, fontSize = 16.sp),
                modifier = Modifier.fillMaxWidth()
            )
            // The hint is drawn over the field only while it is empty.
            if (textFieldState.text.isEmpty()) {
                // Shares the Box and its CenterStart alignment with the field, so the hint sits
                // where typed text would start.
                Text(
                    text = stringResource(R.string.edit_user_info_nickname_edit_hint),
                    fontSize = 16.sp,
                    color = ComposeColors.disabled
                )
            }
        }
        // The text itself is the button. Padding first puts the 24dp gap outside the pill,
        // clickable after background makes the whole 48dp pill tappable, and wrapContentSize last
        // centres the label in it. The text is sent as typed, untrimmed and possibly empty, on
        // every tap.
        Text(
            text = stringResource(R.string.horizon_base_confirm),
            color = ComposeColors.white,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .height(48.dp)
                .background(ComposeColors.orange, RoundedCornerShape(50))
                .clickable { viewModel.submit(textFieldState.text.toString()) }
                .wrapContentSize()
        )
    }
}
