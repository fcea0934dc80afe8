/*
 * Defines three constants, Entering, Idle and Exiting, carrying no data or behavior.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

enum class PauseAnimState { Entering, Idle, Exiting }
