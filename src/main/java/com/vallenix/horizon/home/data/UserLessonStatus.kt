/*
 * Maps integer lesson progress codes 1 to 6 to statuses, with EnumDefault-tagged Other at -1.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.net.lib.annotations.EnumDefault
import com.vallenix.android.aries.dp.net.lib.data.IntEnumData

enum class UserLessonStatus(override val value: Int) : IntEnumData {
    NotStarted(1),
    InProgress(2),
    StartedNotCompleted(3),
    Completed(4),
    Expired(5),
    Cancelled(6),
    @EnumDefault
    Other(-1);

    /**
     * True only for Completed, Expired and Cancelled; Other and the three earlier states give
     * false.
     */
    fun isTerminal(): Boolean {
        return this == Completed || this == Expired || this == Cancelled
    }
}
