/*
 * Saves and restores an array of download status records in a private SharedPreferences file. Each
 * field is stored under a one-letter key plus the record's index, so the second record's url goes
 * under "b_1", and BLOCK_NUM holds the record count. store writes everything through one editor
 * that is applied asynchronously; load reads back exactly BLOCK_NUM records.
 */
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.vallenix.engine.common.Logger;

public class YLPlayerDownloadStatusStorage {
    private static final String TAG = "replay";

    private final SharedPreferences sharedPreferences;

    public static class DownloadStatus {
        String sourceId;
        String url;
        long position = 0;
        long length = -1;
        boolean enableEvicted = true;
        long downloadSize = 0;
        long totalSize = 0;
    }

    public YLPlayerDownloadStatusStorage(Context context, String keyName) {
        sharedPreferences = context.getSharedPreferences(keyName, Context.MODE_PRIVATE);
    }

    public DownloadStatus[] load() {
        if (sharedPreferences == null) return new DownloadStatus[0];
        try {
            // Only indices below this count are read, so keys left at higher indices by an
            // earlier, longer array are ignored.
            int num = sharedPreferences.getInt("BLOCK_NUM", 0);
            DownloadStatus[] status = new DownloadStatus[num];
            for (int i = 0; i < num; i++) {
                status[i] = new DownloadStatus();
                status[i].sourceId = sharedPreferences.getString("a_" + i, "");
                status[i].url = sharedPreferences.getString("b_" + i, "");
                status[i].position = sharedPreferences.getLong("c_" + i, 0);
                status[i].length = sharedPreferences.getLong("d_" + i, 0);
                status[i].enableEvicted = sharedPreferences.getBoolean("e_" + i, false);
                status[i].downloadSize = sharedPreferences.getLong("f_" + i, 0);
                status[i].totalSize = sharedPreferences.getLong("g_" + i, 0);
            }
            return status;
        } catch (Exception e) {
            // Any read failure, such as a key stored with a different type, discards the whole
            // partial array.
            Logger.e(TAG, "fail to load: " + e.getMessage());
            return new DownloadStatus[0];
        }
    }

    public void store(@NonNull DownloadStatus[] status) {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("BLOCK_NUM", status.length);
            for (int i = 0; i < status.length; i++) {
                editor.putString("a_" + i, status[i].sourceId);
                editor.putString("b_" + i, status[i].url);
                editor.putLong("c_" + i, status[i].position);
                editor.putLong("d_" + i, status[i].length);
                editor.putBoolean("e_" + i, status[i].enableEvicted);
                editor.putLong("f_" + i, status[i].downloadSize);
                editor.putLong("g_" + i, status[i].totalSize);
            }
            // One apply covers the count and every field, and a null record throws before this
            // point, so a failed store leaves the previous data untouched.
            editor.apply();
        } catch (Exception e) {
            Logger.e(TAG, "fail to finishStore: " + e.getMessage());
        }
    }
}
