/*
 * A pass-through render filter that saves a JPEG of frames coming from monitored upstream chains
 * and bundles each round of images into one zip. addMonitoredFilter attaches this object as a
 * target of a chain and maps that chain's frame index to a FilterSnapInfo. newFrameReady calls
 * snapshotImage, which reads the texture on the calling thread and posts the pixels to a
 * HandlerThread, before forwarding the frame. On that thread encodeImage writes each file, and
 * after the image that completes the round, zipAndNotify zips all of them and calls the listener.
 * Captures happen only between Start and Stop, and Stop resets every counter for a new round.
 */
package com.vallenix.engine.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.RenderChain;
import com.vallenix.engine.render.common.ZipUtils;
import com.vallenix.engine.render.filter.BaseFilter;

import g1.NamedThread;
import g1.NamedThreadFactory;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description Filter 截图管理类
 */
public class FilterSnapshotManager extends BaseFilter {
    private static final String TAG = "FilterSnapshotManager";
    /**
     * Keyed by the frame index assigned to each upstream chain. upstreamFilterMap holds the
     * reverse link so removeMonitoredFilter can find that key.
     */
    Map<Integer, FilterSnapInfo> filterMap = new HashMap<>();
    Map<RenderChain, Integer> upstreamFilterMap = new HashMap<>();
    FilterSnapshotManagerConfig config;
    /**
     * Holds the paths of images written in the current round. Only encodeImage and zipAndNotify
     * touch it, both on the snapshot thread.
     */
    List<String> fileList = new ArrayList<>();
    private int inputFrameIndex = 0;
    private HandlerThread mSnapshotThread = null;
    private Handler mHandler;

    /**
     * The suffix is appended to the caller's config object itself, so passing the same config to a
     * second manager nests another /filterDump level.
     */
    public FilterSnapshotManager(FilterSnapshotManagerConfig config) {
        super(config.context);
        this.config = config;
        // 创建一个子文件夹专门用来存储截图，避免污染外部目录
        this.config.rootDir = this.config.rootDir + "/filterDump";
    }

    /**
     * Carries one captured frame from the thread that delivered it to the snapshot thread. name is
     * the full output path, and isLastFrame tells encodeImage to zip the round afterwards.
     */
    public static class InnerImage {
        ByteBuffer buffer;
        int width = 0;
        int height = 0;
        String name = "";
        long timestampMs = 0;
        int currentIndex = 0;
        boolean isLastFrame = false;
    }

    /**
     * Per-filter round state: currentIndex counts the captures taken, and the filter is done once
     * it reaches snapshotCount.
     */
    public static class FilterSnapInfo {
        int snapshotCount;
        int currentIndex;
        String filterName;
    }

    public static class FilterSnapshotManagerConfig {
        public SnapshotCompleteListener listener;
        public String rootDir;
        public Context context;
    }

    public interface SnapshotCompleteListener {
        void onSnapshotComplete(List<String> filesPath);
    }

    /**
     * Runs on the snapshot thread. A path is listed only if writeBitmap succeeds, and zipping
     * starts only when the last image of the round is written successfully.
     */
    private void encodeImage(InnerImage image) {
        if (image.buffer == null) {
            Logger.e(TAG, "FilterSnapshotManager Image buffer is null");
            return;
        }
        Bitmap bitmap = TextureReader.makeBitmapFromBuffer(image.buffer, image.width, image.height);
        if (FileUtils.writeBitmap(image.name, bitmap)) {
            fileList.add(image.name);
            if (image.isLastFrame) {
                zipAndNotify(image.timestampMs);
            }
        }
        Logger.i(TAG, "FilterSnapshotManager encodeImage image: " + image.name + ", size: " + image.width + "x" + image.height);
    }

    /**
    * 对当前帧截图；所有被监控的 filter 都截图完成时，标记为最后一帧
    * @param buffer
    * @param fi
    */
    private void snapshotImage(Frame buffer, FilterSnapInfo fi) {
        if (buffer == null || fi == null) {
            Logger.e(TAG, "FilterSnapshotManager snapshotImage: frame or info is null");
            return;
        }
        // Each filter is captured at most snapshotCount times per round; later frames pass through
        // without a texture read.
        if (fi.currentIndex >= fi.snapshotCount) {
            return;
        }
        final Handler handler = mHandler;
        // A null handler means Start has not run or Stop has been called, so no capture is taken.
        if (handler == null) {
            return;
        }
        // Counting before the completeness scan lets this capture count toward finishing the
        // round. The slot stays used even if the texture read below throws.
        fi.currentIndex++;
        try {
            // white stays true only while every entry scanned has reached its snapshotCount; the
            // first unfinished or null entry clears it for good. Example with chains A and B, each
            // snapshotCount 1: A's frame raises A to 1 while B is still at 0, so white is false.
            // B's later frame raises B to 1, both are done, and B's image is marked as the last.
            boolean white = true;
            for (Integer index : filterMap.keySet()) {
                FilterSnapInfo innerSnapFi = filterMap.get(index);
                if (white && (innerSnapFi != null && innerSnapFi.currentIndex >= innerSnapFi.snapshotCount)) {
                    continue;
                }
                white = false;
            }

            final InnerImage image = new InnerImage();
            // The texture is copied into a buffer here, on the thread delivering the frame, so the
            // posted task needs only the buffer.
            image.buffer = TextureReader.readTextureToBuffer(buffer.getTexId(), buffer.getWidth(), buffer.getHeight());
            image.width = buffer.getWidth();
            image.height = buffer.getHeight();
            image.timestampMs = System.currentTimeMillis();
            // The per-filter capture number tells apart two images of one filter taken within the
            // same second.
            image.name = config.rootDir + "/" + fi.filterName + "_" + fi.currentIndex + "_"
                    + TimeUtils.timeFormat(image.timestampMs, "yyyy-MM-dd_HH-mm-ss") + ".jpeg";
            image.currentIndex = fi.currentIndex;
            image.isLastFrame = white;
            // If the looper has already quit, the post fails and the frame is lost.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    encodeImage(image);
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, "FilterSnapshotManager snapshotImage error: " + e.getMessage());
        }
    }

    /**
     * Zips every listed image into one archive named by the last image's time, deletes the images
     * and reports a one-element list holding the zip path. If zipping throws IOException, the
     * listener gets fileList itself, which is cleared as soon as the callback returns, so a
     * listener that needs the paths later must copy them. Without a listener nothing is zipped,
     * reported or cleared.
     */
    private void zipAndNotify(long timeMs) {
        if (fileList.isEmpty()) {
            Logger.w(TAG, "FilterSnapshotManager zipAndNotify: fileList is empty");
            return;
        }

        if (config.listener != null) {
            try {
                Logger.d(TAG, "FilterSnapshotManager zipAndNotify zipFiles start: " + fileList.size() + " files");
                String path = config.rootDir + "/snapshot_" + TimeUtils.timeFormat(timeMs, "yyyy-MM-dd_HH-mm-ss") + ".zip";
                ZipUtils.zipFiles(fileList, path);
                List<String> result = new ArrayList<>();
                result.add(path);
                // 删除图片文件
                for (String file : fileList) {
                    FileUtils.deleteFile(new File(file));
                }
                Logger.d(TAG, "FilterSnapshotManager zipAndNotify zipFiles success: " + path);

                config.listener.onSnapshotComplete(result);
            } catch (IOException e) {
                // 压缩失败，直接回调图片文件列表
                Logger.e(TAG, "FilterSnapshotManager zipAndNotify zipFiles error: " + e.getMessage());
                config.listener.onSnapshotComplete(fileList);
            }
            fileList.clear();
        }
    }

    /**
     * Returns true without changing anything if the thread is alive. getLooper blocks until the
     * new thread has prepared its looper, so mHandler is usable once Start returns.
     */
    public boolean Start() {
        Logger.d(TAG, "FilterSnapshotManager start() !");
        if (mSnapshotThread != null && mSnapshotThread.isAlive()) {
            Logger.w(TAG, "FilterSnapshotManager Snapshot thread is already running");
            return true;
        }

        File dir = new File(config.rootDir);
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.e(TAG, "FilterSnapshotManager Create dir failed! dir:" + config.rootDir);
            return false;
        }

        mSnapshotThread = new NamedThread("SnapshotThread", "\u200bcom.vallenix.engine.common.util.FilterSnapshotManager");
        NamedThreadFactory.setThreadName(mSnapshotThread, "\u200bcom.vallenix.engine.common.util.FilterSnapshotManager").start();
        mHandler = new Handler(mSnapshotThread.getLooper());
        return true;
    }

    /**
     * quit drops messages still queued, so images posted but not yet encoded are lost. Counters
     * are reset only when a live thread was stopped.
     */
    public void Stop() {
        Logger.d(TAG, "FilterSnapshotManager stopped() !");
        if (mSnapshotThread != null && mSnapshotThread.isAlive()) {
            mSnapshotThread.quit();
            mSnapshotThread = null;
            mHandler = null;
            for (FilterSnapInfo info : filterMap.values()) {
                info.currentIndex = 0;
            }
        } else {
            Logger.w(TAG, "FilterSnapshotManager Snapshot thread is not running");
        }
    }

    /**
     * Hands out 0, 1, 2 and so on in call order.
     */
    @Override
    public int nextAvailableFrameIndex() {
        return inputFrameIndex++;
    }

    public void addMonitoredFilter(RenderChain filter) {
        if (filter == null) {
            Logger.e(TAG, "FilterSnapshotManager addMonitoredFilter: filter is null");
            return;
        }

        if (upstreamFilterMap.containsKey(filter)) {
            Logger.w(TAG, "FilterSnapshotManager addMonitoredFilter: filter is already monitored");
            return;
        }

        // Both maps are keyed by inputFrameIndex - 1, the last index returned by
        // nextAvailableFrameIndex. newFrameReady looks filterMap up by the filterIndex it
        // receives, so the two must agree. If no index has been handed out yet, the key is -1.
        filter.addTarget(this);
        upstreamFilterMap.put(filter, inputFrameIndex - 1);

        FilterSnapInfo fi = new FilterSnapInfo();
        String filterName = filter.getClass().getSimpleName();
        // getSimpleName contains no dot, so lastIndexOf gives -1 and the substring keeps the whole
        // name. The identity hash codes of this manager and of the chain are then added to the
        // name.
        filterName = filterName.substring(filterName.lastIndexOf('.') + 1) + "_" + System.identityHashCode(this) + "_" + System.identityHashCode(filter);
        fi.filterName = filterName;
        // Allows one image per filter per round.
        fi.snapshotCount = 1;
        filterMap.put(inputFrameIndex - 1, fi);
    }

    public void removeMonitoredFilter(RenderChain filter) {
        // A null or unmonitored filter is ignored.
        if (upstreamFilterMap.containsKey(filter) && filter != null) {
            filter.removeTarget(this);
            Integer index = upstreamFilterMap.get(filter);
            if (index != null) {
                filterMap.remove(index);
            }
            upstreamFilterMap.remove(filter);
        }
    }

    @Override
    public void newFrameReady(Frame frame, int filterIndex) {
        // Frames from chains that are not monitored get a null FilterSnapInfo, which snapshotImage
        // logs and skips. The frame is then passed on through super.
        FilterSnapInfo fi = filterMap.get(filterIndex);
        snapshotImage(frame, fi);
        super.newFrameReady(frame, filterIndex);
    }
}
