/*
 * Final class that declares no members beyond the implicit default constructor.
 */
package com.vallenix.horizon.base.login;

public final class LoginState {
}
