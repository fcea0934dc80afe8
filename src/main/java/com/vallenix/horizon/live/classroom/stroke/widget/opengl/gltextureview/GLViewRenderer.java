package com.vallenix.horizon.live.classroom.stroke.widget.opengl.gltextureview;

/**
 * Callbacks a GL view makes on surface creation, on each resize, and once per frame.
 */
public interface GLViewRenderer {

    /**
     * 当Surface创建时调用
     */
    void onSurfaceCreated();

    /**
     * 当Surface改变尺寸时调用
     *
     * @param width  新的视图宽度
     * @param height 新的视图高度
     */
    void onSurfaceChanged(int width, int height);

    /**
     * 每次绘制帧时调用
     */
    void onDrawFrame();
}
