/*
 * Carries an error's code, subcode and fail reason plus an optional message, and formats all four
 * into one line.
 */
package com.velvovan.engine.api;

import androidx.annotation.NonNull;

public class YLRoomErrorInfo {
    /**
     * Leaves the codes at 0 and the message null, and toString prints that as null.
     */
    public YLRoomErrorInfo() {
    }

    public YLRoomErrorInfo(int code, int subcode, int failReason) {
        this.code = code;
        this.subcode = subcode;
        this.failReason = failReason;
    }

    public int code;
    public int subcode;
    public int failReason;
    public String message;

    @NonNull
    @Override
    public String toString() {
        return "code:" + this.code + ", subcode:" + this.subcode + ", failReason:" + this.failReason + ", message:" + this.message;
    }
}
