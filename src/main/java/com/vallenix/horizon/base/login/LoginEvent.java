/*
 * Final class with no fields or methods; instances carry nothing beyond their type.
 */
package com.vallenix.horizon.base.login;

public final class LoginEvent {
}
