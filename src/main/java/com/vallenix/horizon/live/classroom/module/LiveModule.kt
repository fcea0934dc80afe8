package com.vallenix.horizon.live.classroom.module

/**
 * Marks a room module written for the live room, over [BaseLiveModule].
 */
interface LiveModule
