/*
 * Kinds of user or app actions, from taps to application start.
 */
package com.cytavel.octopus.android.rum

enum class ActionType {
    TAP, SCROLL, SWIPE, BACK, CUSTOM, APPLICATION_START
}
