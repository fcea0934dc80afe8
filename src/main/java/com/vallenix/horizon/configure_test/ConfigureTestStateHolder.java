/*
 * Keeps two boolean switches as observable state flows, each seeded once from a stored setting
 * when the holder is built. Each setter updates its flow and then writes the same value back to
 * the setting. Observers use the read-only getters, and changes that go through the setters keep
 * flow and setting in step.
 */
package com.vallenix.horizon.configure_test;

import app.ralmerio.RalmeRio;
import app.prefs.AppPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConfigureTestStateHolder {
    public final MutableStateFlow<Boolean> demoLessonState = StateFlowKt.MutableStateFlow(RalmeRio.INSTANCE.isRtcV3Enabled());
    public final MutableStateFlow<Boolean> debugModeState = StateFlowKt.MutableStateFlow(AppPreferences.INSTANCE.isClassTitleShown());

    public final StateFlow<Boolean> getDebugModeState() {
        return debugModeState;
    }

    public final StateFlow<Boolean> getDemoLessonState() {
        return demoLessonState;
    }

    public final void setDebugMode(boolean enabled) {
        debugModeState.setValue(enabled);
        AppPreferences preferences = AppPreferences.INSTANCE;
        preferences.setClassTitleShown(enabled);
    }

    public final void setDemoLessonDebug(boolean enabled) {
        demoLessonState.setValue(enabled);
        // Reads the flow back instead of reusing the argument; the two match unless another thread
        // wrote the flow in between.
        RalmeRio.INSTANCE.setRtcV3Enabled(demoLessonState.getValue());
    }
}
