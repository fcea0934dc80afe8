/*
 * Data holder with a single public imageId, nested inside image metadata.
 */
package com.bramenia.android.vgo.basewebapi.webapi.helper;

import com.bramenia.android.vgo.data.BaseData;

public class ExamPicHelper$ShareInfo extends BaseData {
    public String imageId;
}
