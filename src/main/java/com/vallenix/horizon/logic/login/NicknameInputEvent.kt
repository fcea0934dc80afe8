/*
 * Sealed, so a when over these events can be exhaustive. Only ErrorMessage carries data; the
 * others are singletons.
 */
package com.vallenix.horizon.logic.login

/**
 * What the nickname step tells its fragment: a server message for the user, a refused name, the
 * name saved, or a save that failed for another reason.
 */
sealed class NicknameInputEvent {
    class ErrorMessage(val message: String) : NicknameInputEvent()
    object InvalidNickname : NicknameInputEvent()
    object Saved : NicknameInputEvent()
    object SaveFailed : NicknameInputEvent()
}
