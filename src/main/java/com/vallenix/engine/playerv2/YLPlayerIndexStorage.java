/*
 * Persists two native lookup tables, block entries and resource lengths, in a private
 * SharedPreferences file as indexed keys plus two counts, and feeds them back into native tables
 * on load. Saving is a sequence: startStore resets both counters, each storeBlock or
 * storeResourceLen call writes one entry at the current index and advances its counter, and
 * finishStore records the counts. A source flag chooses a synchronous commit over an asynchronous
 * apply for every write.
 */
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.LiveEngine;

public class YLPlayerIndexStorage {
    private static final String TAG = "YLPlayer";
    private SharedPreferences sharedPreferences;
    private int writeBlockNum = 0;
    private int resourceLenNum = 0;
    /**
     * When true, writes use commit, which blocks until the data is on disk, instead of apply.
     */
    private boolean disableApply = false;

    public YLPlayerIndexStorage(Context context, String keyName) {
        sharedPreferences = context.getSharedPreferences(keyName, Context.MODE_PRIVATE);
        disableApply = LiveEngine.getSourceFlag("YL_STORE_DIS_APPLY");
    }

    /**
     * The two pointers are passed unchanged to the native add calls and are never dereferenced in
     * Java.
     */
    public void load(long blocksTablePtr, long resTablePtr) {
        if (sharedPreferences == null) return;
        try {
            // Missing entries fall back to a null key and path, position -1 and length 0.
            int num = sharedPreferences.getInt("BLOCK_NUM", 0);
            for (int i = 0; i < num; i++) {
                nativeAddBlock(blocksTablePtr,
                        sharedPreferences.getString("KEY_" + i, null),
                        sharedPreferences.getString("PATH_" + i, null),
                        sharedPreferences.getLong("POS_" + i, -1),
                        sharedPreferences.getLong("LEN_" + i, 0),
                        sharedPreferences.getBoolean("EVICT_" + i, true)
                );
            }

            num = sharedPreferences.getInt("RES_LEN_NUM", 0);
            for (int i = 0; i < num; i++) {
                nativeAddResourceLen(resTablePtr,
                        sharedPreferences.getString("RES_KEY_" + i, null),
                        sharedPreferences.getLong("RES_LEN_" + i, 0)
                );
            }
        } catch (Exception e) {
            // Entries added before the failure stay in the native tables.
            Logger.e(TAG, "fail to load: " + e.getMessage());
        }
    }

    public void startStore() {
        if (sharedPreferences == null) return;
        writeBlockNum = 0;
        resourceLenNum = 0;
        try {
            sharedPreferences.edit().clear();
        } catch (Exception e) {
            Logger.e(TAG, "fail to startStore: " + e.getMessage());
        }
    }

    public void finishStore() {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Counts are written after the entries, and load reads only indices below them; e.g.
            // after four storeBlock calls BLOCK_NUM is 4, and KEY_0 to KEY_3 are read.
            editor.putInt("BLOCK_NUM", writeBlockNum);
            editor.putInt("RES_LEN_NUM", resourceLenNum);
            if (disableApply) {
                editor.commit();
            } else {
                editor.apply();
            }
        } catch (Exception e) {
            Logger.e(TAG, "fail to finishStore: " + e.getMessage());
        }
        writeBlockNum = 0;
    }

    public void storeBlock(String key, String path, long offset, long length, boolean enableEvicted) {
        if (sharedPreferences == null) return;
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Each entry is written at writeBlockNum and saved on its own, and the counter
            // advances only if no exception occurred, so a failed entry's index is reused by the
            // next call.
            editor.putString("KEY_" + writeBlockNum, key);
            editor.putString("PATH_" + writeBlockNum, path);
            editor.putLong("POS_" + writeBlockNum, offset);
            editor.putLong("LEN_" + writeBlockNum, length);
            editor.putBoolean("EVICT_" + writeBlockNum, enableEvicted);
            if (disableApply) {
                editor.commit();
            } else {
                editor.apply();
            }
            writeBlockNum ++;
        } catch (Exception e) {
            Logger.e(TAG, "fail to storeBlock: " + e.getMessage());
        }
    }

    public void storeResourceLen(String key, long len) {
        if (sharedPreferences == null) return;
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("RES_KEY_" + resourceLenNum, key);
            editor.putLong("RES_LEN_" + resourceLenNum, len);
            if (disableApply) {
                editor.commit();
            } else {
                editor.apply();
            }
            // Advanced only after a successful write, in the same way as writeBlockNum.
            resourceLenNum ++;
        } catch (Exception e) {
            Logger.e(TAG, "fail to storeResourceLen: " + e.getMessage());
        }
    }

    private static native void nativeAddBlock(long ptr, String key, String path,
                                              long offset, long len, boolean enableEvicted);

    private static native void nativeAddResourceLen(long ptr, String key, long len);
}
