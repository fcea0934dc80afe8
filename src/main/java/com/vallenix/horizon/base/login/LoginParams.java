package com.vallenix.horizon.base.login;

/**
 * Horizon认证时，自定义登录页面所需要的参数。
 *
 * @see DefaultLoginParams
 */
public interface LoginParams {
}
