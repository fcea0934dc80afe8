/*
 * Serializable review and video ids with completion state; only videoTitle has a default, so
 * callers must pass every other field.
 */
package com.bramenia.android.mediator.playvideo

import java.io.Serializable

data class KnowledgeReviewArgument(
    val hasCompleted: Boolean,
    val teamId: Int,
    val lessonId: Int,
    val stageReviewId: Long,
    val knowledgeReviewId: Long,
    val videoId: Long,
    val videoTitle: String = ""
) : Serializable
