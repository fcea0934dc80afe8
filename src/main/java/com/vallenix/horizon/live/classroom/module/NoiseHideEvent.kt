package com.vallenix.horizon.live.classroom.module

/**
 * Hides the noise tip.
 */
class NoiseHideEvent : ClassroomEvent
