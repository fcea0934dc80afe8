/*
 * Describes a student's pre-study task through two entry URIs and a status. Each URI getter
 * prefers its proto variant when that is non-empty. The raw status string is parsed into
 * StudentPrestudyStatus each time getStatus is called. The class is open, so subclasses inherit
 * these derived getters.
 */
package com.bramenia.tutor.model.common.episode

import com.zensazo.android.common.data.BaseData

/**
 * 预习
 */
open class PreStudy(
    private val status: String?,
    private val reportEntry: String?,
    private val reportProtoEntry: String?,
    private val exerciseEntry: String?,
    private val exerciseProtoEntry: String?
) : BaseData() {

    /**
     * If exerciseProtoEntry is null or empty, exerciseEntry is used instead. For example, a proto
     * of "" with a plain value of "a" yields "a".
     */
    val exerciseEntryUri: String?
        get() = if (!exerciseProtoEntry.isNullOrEmpty()) {
            exerciseProtoEntry
        } else exerciseEntry

    val reportEntryUri: String?
        get() = if (!reportProtoEntry.isNullOrEmpty()) {
            reportProtoEntry
        } else reportEntry

    fun getStatus(): StudentPrestudyStatus = StudentPrestudyStatus.fromStatusName(status)

    /**
     * Calls getStatus, and so parses the status, up to twice per read. Only ERROR and NOT_OPEN
     * count, so EXPIRED and UNKNOWN give false.
     */
    val isError: Boolean
        get() = getStatus() == StudentPrestudyStatus.ERROR ||
            getStatus() == StudentPrestudyStatus.NOT_OPEN

    enum class StudentPrestudyStatus(val statusName: String, val desc: String) {

        UNKNOWN("", ""),

        /**
         * 待完成
         */
        NOT_FINISHED("notFinished", "待完成"),

        /**
         * 已完成，待批改
         */
        FINISHED("finished", "待批改"),

        /**
         * 已完成
         */
        GRADED("graded", "已完成"),

        /**
         * 已逾期
         */
        EXPIRED("expired", "逾期未完成"),

        /**
         * 尚未开放
         */
        NOT_OPEN("notOpened", "尚未开放"),

        /**
         * 错误
         */
        ERROR("error", "预习异常，未布置内容");

        companion object {
            /**
             * The comparison ignores case, so "NOTOPENED" yields NOT_OPEN, while null or an
             * unmatched value yields UNKNOWN.
             */
            fun fromStatusName(s: String?): StudentPrestudyStatus {
                for (status in values()) {
                    if (status.statusName.equals(s, ignoreCase = true)) {
                        return status
                    }
                }
                return UNKNOWN
            }
        }
    }
}
