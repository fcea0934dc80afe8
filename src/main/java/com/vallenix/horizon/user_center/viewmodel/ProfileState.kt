/*
 * Outcome of a profile operation: idle, succeeded, or failed with a reason.
 */
package com.vallenix.horizon.user_center.viewmodel

sealed class ProfileState {
    class Idle : ProfileState()
    class Success : ProfileState()
    class Failure(val reason: String) : ProfileState()
}
