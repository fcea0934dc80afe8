/*
 * Plain holder for a teacher's certification text, view flag and link, defaulting to null or
 * false.
 */
package com.bramenia.tutor.model.common.teacher

import com.zensazo.android.common.data.BaseData

class TeacherCertification(
        /**
         * 老师资质描述
         */
        val certificationDesc: String? = null,
        /**
         * 是否支持资质查看
         */
        val enable: Boolean = false,
        /**
         * 老师资质链接url
         */
        val url: String? = null) : BaseData()
