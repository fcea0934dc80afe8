/*
 * Creates and deletes one fixed-name temporary photo file in the store directory. deleteTempFile
 * removes only files whose names carry the temp prefix, so original images passed to it are kept.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import app.util2.StorageUtils;

public class TempFileHelper {
    public static File createTempFile(Context context) throws IOException {
        // The name never changes, so every call reuses one file, and any earlier copy is deleted
        // before it is recreated.
        File temp = new File(StorageUtils.getStoreDir(context), String.format("photo_temp_file_%s", "temp"));
        if (temp.exists()) {
            temp.delete();
        }
        if (StorageUtils.createFileSafely(temp)) {
            return temp;
        } else {
            throw new IOException("create temp file failed");
        }
    }


    public boolean deleteTempFile(File imageFile) {
        // A null or missing file counts as already gone and returns true; an existing file without
        // the prefix returns false and is left alone.
        if (imageFile == null || !imageFile.exists()) {
            return true;
        }
        if (imageFile.getName().startsWith("photo_temp_file_")) {
            return imageFile.delete();
        }
        return false;
    }
}
