/*
 * Final LoginParams implementation with no fields or methods of its own.
 */
package com.vallenix.horizon.base.login;

public final class DefaultLoginParams implements LoginParams {

}
