/*
 * Sealed action type built on BaseData; CloseActivity is a stateless object whose toString returns
 * its plain name.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import com.vallenix.android.aries.dp.common.service.data.BaseData

sealed class DemoClassroomAction : BaseData() {
    data object CloseActivity : DemoClassroomAction() {
        override fun toString(): String {
            return "CloseActivity"
        }
    }
}
