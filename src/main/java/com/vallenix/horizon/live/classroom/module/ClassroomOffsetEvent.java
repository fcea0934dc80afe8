package com.vallenix.horizon.live.classroom.module;

/**
 * The 2dx teacher's phoneme action and its duration in milliseconds, stored exactly as given
 * with no clamping or validation.
 */
public final class ClassroomOffsetEvent implements ClassroomEvent {
    public final int action;
    public final int durationMs;

    public ClassroomOffsetEvent(int action, int durationMs) {
        this.action = action;
        this.durationMs = durationMs;
    }

    public final int getAction() {
        return action;
    }

    public final int getDurationMs() {
        return durationMs;
    }


}
