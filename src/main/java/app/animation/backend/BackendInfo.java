/*
 * Read-only queries for an animation's pixel size, frame count, average and per-frame duration,
 * and byte size.
 */
package app.animation.backend;

public interface BackendInfo {
    // 获取尺寸信息
    int getWidth();

    int getHeight();

    // 获取动画的信息
    // 总帧数
    int getFrameCount();

    // 平均每一帧的间隔
    int getFrameDuration();

    int getFrameDurationAt(int frameNumber);

    // 占用的大小
    int getSizeInBytes();
}
