/*
 * Plain holder for a video stream's size, aspect ratio, rotation, bit rate and frame rate.
 */
package com.vallenix.engine.playerv2;

public class YLPlayerVideoParams {
    public int width;
    public int height;
    public int sarNum;
    public int sarDen;
    public int rotate;
    public long bitRate;
    public int fps;
}
