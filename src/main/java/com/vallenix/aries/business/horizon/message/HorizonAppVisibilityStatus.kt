/*
 * Visibility states, each mapped to a fixed integer code from 0 to 2.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonAppVisibilityStatus(val value: Int) {
    APP_ACTIVE(0),
    APP_INACTIVE(1),
    APP_BACKGROUND(2)
}
