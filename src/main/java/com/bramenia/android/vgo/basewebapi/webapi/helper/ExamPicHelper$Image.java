/*
 * Data holder for one image record: its id, size, width and height sit behind getters and setters,
 * and localPath is a public field assigned directly.
 */
package com.bramenia.android.vgo.basewebapi.webapi.helper;

import com.bramenia.android.vgo.data.BaseData;

public class ExamPicHelper$Image extends BaseData {
    private String imageId;
    private long size;
    private int width;
    private int height;
    /**
     * Unlike the other fields, this one is public and has no accessors, so callers read and write
     * it directly.
     */
    public String localPath;

    public int getHeight() {
        return height;
    }

    public String getImageId() {
        return imageId;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
