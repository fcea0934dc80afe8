/*
 * Builds a test settings screen: a column of labelled switches plus a button that is shown only
 * under a condition. Each switch reads its value from a flow on the view model's state holder and
 * sends changes back through a view-model method. The screen keeps no state of its own: a toggle
 * calls the view model, and the switch shows the value the holder's flow reports on the next
 * recomposition.
 */
package com.vallenix.horizon.configure_test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bootstrap.AppConfig

@Composable
fun ConfigureTestActivityContent(
    viewModel: ConfigureTestViewModel,
    onUpdateEnvironmentConfig: () -> Unit,
) {
    // Read during composition so the button's click lambda can start the environment activity from
    // the composable's current context.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This overload takes no initial value, so demoLessonState is a StateFlow. Collection
        // pauses below the started lifecycle state, and the latest held value shows as soon as
        // collection resumes.
        val rtcClassroomDebug = viewModel.repository.demoLessonState.collectAsStateWithLifecycle()
        CommonSwitch(
            text = "教室开启 RTC V3",
            checked = rtcClassroomDebug.value,
            onCheckedChange = viewModel::setRTCEnable
        )
        // The entry to the environment screen appears only while AppConfig.isBaseUrlDefault is
        // true; this is checked again on each recomposition, not observed.
        if (AppConfig.isBaseUrlDefault) {
            Button(
                onClick = {
                    EnvironmentConfigActivity.start(context)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF1E88E5)
                ),
                content = { Text(text = "环境配置") }
            )
        }
        // The flow is collected inline in the argument, so reading it subscribes this composable
        // to debugModeState just as the variable above does for the first switch.
        CommonSwitch(
            text = "课程列表显示课程标题",
            checked = viewModel.repository.debugModeState.collectAsStateWithLifecycle().value,
            onCheckedChange = viewModel::setClassListShowClassTitle
        )
    }
}

/**
 * Stateless row: the caller owns the value, so the switch moves only when the caller passes a new
 * checked value after the callback runs.
 */
@Composable
fun CommonSwitch(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
        Text(text = text, modifier = Modifier.padding(16.dp))
    }
}
