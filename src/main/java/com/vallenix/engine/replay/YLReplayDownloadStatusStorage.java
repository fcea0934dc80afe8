/*
 * Persists an array of replay download records in a named SharedPreferences file by flattening
 * them into per-index keys: BLOCK_NUM holds the record count, and the letters a_ to h_ followed by
 * the index hold each record's eight fields. store writes the whole array through one editor, and
 * load rebuilds it from the same keys, so both must keep the same letter-to-field mapping. A
 * record keeps the room fields, host, evicted flag and sizes found in the downloader's status, but
 * not its signature, spans, state or error.
 */
package com.vallenix.engine.replay;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.LiveEngine;

// 回放下载状态保存类
public class YLReplayDownloadStatusStorage {
    // 下载状态相关
    public static class DownloadStatus {
        // 房间信息
        long roomId = 0L;
        /**
         * Stored under b_; putString with a null value removes the key, so a null comes back from
         * load as an empty string, and the same holds for host.
         */
        String businessId;
        boolean isSlim;
        boolean isAdmin;

        // 下载信息
        String host;
        boolean enableEvicted;

        // 下载进度
        long downloadSize = 0L; // 已下载
        long totalSize = 0L;    // 总的
    }


    private final static String TAG = "replay";
    private final SharedPreferences sharedPreferences;
    /**
     * Read once in the constructor from an engine source flag; it only decides how store flushes
     * its edits.
     */
    private boolean disableApply = false;

    public YLReplayDownloadStatusStorage(Context context, String storageName) {
        sharedPreferences = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
        disableApply = LiveEngine.getSourceFlag("YL_STORE_DIS_APPLY");
    }

    public DownloadStatus[] load() {
        if (sharedPreferences == null) return new DownloadStatus[0];
        try {
            // A missing BLOCK_NUM gives 0 and an empty array; a negative count makes the
            // allocation throw, which the catch also turns into an empty array.
            final int count = sharedPreferences.getInt("BLOCK_NUM", 0);
            DownloadStatus[] ds = new DownloadStatus[count];
            // Only indexes below the count are read, so keys from an earlier, longer store are
            // ignored: storing 3 records after 5 leaves a_3 and a_4 in the file, but load returns
            // three records.
            for (int i = 0; i < count; i++) {
                ds[i] = new DownloadStatus();
                ds[i].roomId = sharedPreferences.getLong("a_" + i, 0L);
                ds[i].businessId = sharedPreferences.getString("b_" + i, "");
                ds[i].isSlim = sharedPreferences.getBoolean("c_" + i, false);
                ds[i].isAdmin = sharedPreferences.getBoolean("d_" + i, false);
                ds[i].host = sharedPreferences.getString("e_" + i, "");
                ds[i].enableEvicted = sharedPreferences.getBoolean("f_" + i, false);
                ds[i].downloadSize = sharedPreferences.getLong("g_" + i, 0L);
                ds[i].totalSize = sharedPreferences.getLong("h_" + i, 0L);
            }
            return ds;
        } catch (Exception e) {
            Logger.e(TAG, "fail to load: " + e.getMessage());
            return new DownloadStatus[0];
        }
    }

    public void store(@NonNull DownloadStatus[] ds) {
        try {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("BLOCK_NUM", ds.length);
            for (int i = 0; i < ds.length; i++) {
                edit.putLong("a_" + i, ds[i].roomId);
                edit.putString("b_" + i, ds[i].businessId);
                edit.putBoolean("c_" + i, ds[i].isSlim);
                edit.putBoolean("d_" + i, ds[i].isAdmin);
                edit.putString("e_" + i, ds[i].host);
                edit.putBoolean("f_" + i, ds[i].enableEvicted);
                edit.putLong("g_" + i, ds[i].downloadSize);
                edit.putLong("h_" + i, ds[i].totalSize);
            }
            // commit writes the file before returning on the calling thread, while apply updates
            // the in-memory values at once and writes to disk in the background.
            if (disableApply) {
                edit.commit();
            } else {
                edit.apply();
            }
        } catch (Exception e) {
            Logger.e(TAG, "fail to finishStore: " + e.getMessage());
        }
    }
}
