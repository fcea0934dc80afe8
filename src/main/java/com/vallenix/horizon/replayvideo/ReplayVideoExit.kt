/*
 * Tells the view model which way the user left the replay screen.
 */
package com.vallenix.horizon.replayvideo

enum class ReplayVideoExit {
    Back,
    ReturnHome
}
