/*
 * Wraps an Android AtomicFile at a fixed path so callers can check for, read and replace its whole
 * contents, with every failure either logged or turned into a default value instead of thrown.
 */
package com.vallenix.engine.playerv2;

import android.util.AtomicFile;

import com.vallenix.engine.common.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

public class YLPlayerAtomicFile {
    private static final String TAG = "YLPlayer";

    private final AtomicFile atomicFile;

    public YLPlayerAtomicFile(String filePath) {
        atomicFile = new AtomicFile(new File(filePath));
    }

    public boolean exist() {
        try {
            return atomicFile.getBaseFile().exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns an empty array rather than null when reading fails, so a failed read looks the same
     * as an empty file to callers.
     */
    public byte[] readFile() {
        try {
            return atomicFile.readFully();
        } catch (Exception e) {
            Logger.e(TAG, "fail to read atomic: " + e.getMessage());
        }
        return new byte[0];
    }

    public void writeFile(ByteBuffer byteBuffer) {
        try {
            // Copies every remaining byte, which leaves the buffer's position at its limit.
            byte[] content = new byte[byteBuffer.remaining()];
            byteBuffer.get(content);
            FileOutputStream fileOutputStream = atomicFile.startWrite();
            fileOutputStream.write(content);
            atomicFile.finishWrite(fileOutputStream);
        } catch (Exception e) {
            Logger.e(TAG, "fail to write atomic: " + e.getMessage());
        }
    }
}
