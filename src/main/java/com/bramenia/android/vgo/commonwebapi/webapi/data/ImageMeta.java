/*
 * Adds a getter and setter for localPath to ExamPicHelper$ImageMeta, so one object carries both
 * the upload answer and its source file path.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.data;

import com.bramenia.android.vgo.basewebapi.webapi.helper.ExamPicHelper$ImageMeta;

/**
 * An uploaded image as the upload API answers it, with the local file it came from.
 */
public class ImageMeta extends ExamPicHelper$ImageMeta {

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
