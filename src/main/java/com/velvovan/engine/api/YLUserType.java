/*
 * Distinguishes an unknown user from a student; no other kinds exist.
 */
package com.velvovan.engine.api;

/**
 * 用户类型.
 */
public enum YLUserType {
    USER_UNKNOWN,
    USER_STUDENT
}
