/*
 * Enumerates board command error kinds, each paired with an integer code.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonBoardCommandErrorType(val value: Int) {
    NO_ADD_BEFORE_CALL(1),
}
