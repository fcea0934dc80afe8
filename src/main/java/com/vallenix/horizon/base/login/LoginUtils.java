/*
 * Declares no fields or methods, and being final it cannot be extended.
 */
package com.vallenix.horizon.base.login;

public final class LoginUtils {
}
