/*
 * Holds the assessment entry data for a lesson. It turns the raw status string into an
 * EntranceStatus, picks a localized description for that status, and chooses which entry string to
 * expose.
 */
package com.bramenia.tutor.model.common.lesson

import com.zensazo.android.common.data.BaseData
import com.bramenia.android.common.util.ResourceUtils

import com.vallenix.horizon.R

data class AssessmentEntrance(
    private val status: String = "",
    val warnMsg: String = "",
    val subTitle: String = "",
    val title: String = "",
    val assessmentEntry: String = "",
    val assessmentProtoEntry: String = ""
) : BaseData() {

    fun getStatus(): EntranceStatus = EntranceStatus.fromValue(status)

    val descForStatus: String
        get() {
            // FAIL and ENTERED_AFTER_ASSESSMENT have their own text. ENTERED, UNKNOWN and any
            // unmatched status fall through to the book-now string.
            val descRes = when (getStatus()) {
                EntranceStatus.FAIL -> R.string.tutor_assessment_fail
                EntranceStatus.ENTERED_AFTER_ASSESSMENT -> R.string.tutor_book_after_assessment
                else -> R.string.tutor_book_now
            }
            return ResourceUtils.getString(
                descRes
            )
        }

    val entrance: String
        get() {
            // Prefers assessmentProtoEntry. When it is empty, assessmentEntry is returned, even if
            // that is empty too.
            if (assessmentProtoEntry.isEmpty()) {
                return assessmentEntry
            }
            return assessmentProtoEntry
        }
}
