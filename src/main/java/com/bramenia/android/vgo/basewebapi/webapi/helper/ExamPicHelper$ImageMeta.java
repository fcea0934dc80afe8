/*
 * Extends the image record with a creation time, a format string and nested share info.
 */
package com.bramenia.android.vgo.basewebapi.webapi.helper;

public class ExamPicHelper$ImageMeta extends ExamPicHelper$Image {
    public long createdTime;
    public String format;
    public ExamPicHelper$ShareInfo shareInfo;
}
