/*
 * Final LoginParams implementation that is empty, distinguishable from DefaultLoginParams only by
 * type.
 */
package com.vallenix.horizon.base.login;

public final class LoginRequest implements LoginParams {
}
