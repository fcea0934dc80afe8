/*
 * Wraps any success router so that a login-success toast follows its own routing.
 */
package com.vallenix.horizon.base.login

fun LoginActivityHost.withUserInfoCompletion(): LoginActivityHost = RouterCompleteUserInfoWrapper(this)
