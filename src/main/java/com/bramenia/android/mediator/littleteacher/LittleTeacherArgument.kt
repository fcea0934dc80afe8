/*
 * Serializable holder of team, lesson, episode, exercise, question and video ids plus display text
 * and a redo flag; every field has a default, so callers pass only those they set.
 */
package com.bramenia.android.mediator.littleteacher

import java.io.Serializable

data class LittleTeacherArgument(
        val littleTeacherId: Long = 0,
        val teamId: Int = 0,
        val lessonId: Int = 0,
        val episodeId: Int = 0,
        val exerciseId: String = "",
        val questionId: Long = 0,
        val lessonDescription: String = "",
        val episodeName: String = "",
        val instructionVideoId: Long = 0,
        val isRedo: Boolean = false
) : Serializable
