/*
 * Static helpers that make sure a directory or an empty file exists. They report the outcome as a
 * boolean instead of throwing.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

import java.io.File;
import java.io.IOException;

public abstract class FileUtils {

    /**
     * Makes the directory and its missing parents; true when it exists afterwards.
     */
    public static boolean ensureDir(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Makes the file, empty, when it is missing (its directory too); true when it exists afterwards.
     */
    public static boolean ensureFile(File file) {
        if (file.isFile()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            // The result is ignored here. If the directory cannot be made, createNewFile throws
            // IOException and the method returns false.
            ensureDir(parent);
        }
        try {
            // createNewFile returns false when something already sits at the path, so isFile
            // decides then; a directory there gives false.
            return file.createNewFile() || file.isFile();
        } catch (IOException e) {
            return false;
        }
    }
}
