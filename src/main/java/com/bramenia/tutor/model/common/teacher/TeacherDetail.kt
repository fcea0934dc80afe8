package com.bramenia.tutor.model.common.teacher

import com.bramenia.tutor.model.comment.CommentStat
import com.bramenia.tutor.module.model.misc.IntroductionVideo

/**
 * 老师详情，继承基础信息
 */

class TeacherDetail(
        val teacherCertification: TeacherCertification? = null,
        val experiences: List<Experience> = emptyList(),
        val education: Education? = null,
        val introductionVideo: IntroductionVideo? = null,
        val lessonCommentStat: CommentStat? = null,
        val bannerImageId: String = "",
        var fansCount: Int = 0,
        val profession: String = "",
        val teachingAchievementDesc: String = "",
        val teachingSpecialtyDesc: String = "",
        private val status: TeacherStatus = TeacherStatus.UNKNOWN
) : TeacherBasic() {

    /**
     * 是否已离职
     */
    val isFired: Boolean
        get() = status == TeacherStatus.FIRED
}
