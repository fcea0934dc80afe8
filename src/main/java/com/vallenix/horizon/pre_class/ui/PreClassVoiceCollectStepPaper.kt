/*
 * Renders one full-screen step of a pre-class flow, with an illustration, title and description
 * stacked near the top and a start button pinned to the bottom. Showing the step logs an exposure
 * event once. Tapping the button goes through onNextClick, which logs a click event and then hands
 * control back through onNextStep, so the caller decides what comes next.
 */
package com.vallenix.horizon.pre_class.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallenix.horizon.base.compose.AppShapes
import com.vallenix.horizon.base.compose.ColorPalette

import com.vallenix.horizon.R.drawable as Drawables
import com.vallenix.horizon.R.string as StringResources
import app.compose.modifiers.wrapContentCenter
import tracking.EventTracker

@Composable
fun PreClassVoiceCollectStepPaper(onNextStep: () -> Unit) {
    // Reports the page exposure once when the step is first shown
    LaunchedEffect(Unit) {
        EventTracker.logEvent("/expose/paperPage/paperPageView")
    }
    // The outer Box lets each child align on its own, with the content column at the top center
    // and the button at the bottom center.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // A fixed 134 dp top offset, rather than vertical centering, places the content relative
        // to the top edge.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 134.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(
                painter = painterResource(id = Drawables.pre_class_voice_collect_paper_step_top_image),
                contentDescription = null,
                modifier = Modifier.size(
                    266.dp,
                    200.dp
                )
            )
            Text(
                text = stringResource(id = StringResources.pre_class_voice_collect_paper_step_title),
                modifier = Modifier.padding(top = 40.dp),
                color = ColorPalette.primaryTextColor(),
                fontSize = 19.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = stringResource(id = StringResources.pre_class_voice_collect_paper_step_desc),
                modifier = Modifier.padding(top = 8.dp),
                color = ColorPalette.secondaryTextColor(),
                fontSize = 14.sp,
            )
        }
        // This button is a styled Text. The 40 dp padding comes before size and background, so it
        // stays outside the filled 164 by 48 dp area that clickable makes tappable, and
        // wrapContentCenter centers the label inside that area.
        Text(
            text = stringResource(id = StringResources.pre_class_voice_collect_start_class),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 40.dp)
                .size(164.dp, 48.dp)
                .background(
                    color = ColorPalette.buttonBackgroundColor(),
                    shape = AppShapes.buttonShape()
                )
                .clickable { onNextClick(onNextStep) }
                .wrapContentCenter(),
            color = ColorPalette.buttonTextColor(),
            fontSize = 16.sp,
        )
    }
}

/**
 * The click event is logged before onNextStep runs, so it is recorded ahead of whatever the caller
 * does next.
 */
private fun onNextClick(onNextStep: () -> Unit) {
    EventTracker.logEvent("/click/paperPage/NextClick")
    onNextStep()
}
