/*
 * Static file helpers: age-based cleanup of a directory tree, two ways of copying one file to
 * another, recursive delete, a move built from a copy plus a delete, and JPEG export of a Bitmap.
 * cleanFolder collects every file with traverseDirectory and dates each one with
 * getFileCreationTime. moveFile picks copyFile or copyLargeFileWithChannel by source size and then
 * removes the source with deleteFile. Both copy methods prepare the target the same way: they
 * delete an existing target and create missing parent directories before opening streams.
 */
package com.vallenix.engine.common.util;

import android.graphics.Bitmap;
import android.util.Log;

import com.vallenix.engine.common.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.List;

/**
* @Description 文件处理工具类
*/
public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Deletes each regular file under path whose age is strictly greater than cacheTimeInMinute.
     * The age is from the creation time, or the last-modified time if that fails. diff / 60000
     * truncates to whole minutes, so a file 45.9 minutes old counts as 45. With cacheTimeInMinute
     * = 30, a 45-minute file is deleted and one exactly 30 minutes old is kept. Directories
     * themselves are never removed, and a failed delete is only logged.
     */
    public static void cleanFolder(String path, long cacheTimeInMinute) {
        List<File> filesToDelete = new ArrayList<>();

        // 遍历目录及子目录，收集所有文件
        traverseDirectory(new File(path), filesToDelete);

        // 删除文件
        for (File file : filesToDelete) {
            // traverseDirectory adds a non-directory root as it is, even a path that does not
            // exist, so this check skips anything that is not an existing regular file.
            if (file.isFile()) {
                // 获取文件的创建时间
                long creationTime = getFileCreationTime(file);
                long diff = System.currentTimeMillis() - creationTime;
                long hours = diff / (60 * 1000);
                // 如果时间间隔大于cacheTimeInMinute,则删除文件
                if (hours > cacheTimeInMinute) {
                    Logger.d("FileLRUManager", "Deleting file: " + file.getAbsolutePath() + ", age: " + hours + " minutes");
                    boolean deleted = file.delete();
                    if (!deleted) {
                        Logger.d("FileLRUManager", "Failed to delete file: " + file.getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * 递归遍历目录，将文件添加到列表中
     * 
     * @param dir
     * @param fileList
     */
    private static void traverseDirectory(File dir, List<File> fileList) {
        // Walks depth-first: directories are descended into and only non-directories reach
        // fileList. A null listFiles result, from an unreadable directory or an I/O error, is
        // treated as empty.
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        // 递归遍历子目录
                        traverseDirectory(file, fileList);
                    } else {
                        // 将文件添加到列表中
                        fileList.add(file);
                    }
                }
            }
        } else {
            fileList.add(dir);
        }
    }

    /**
    * 获取文件的创建时间，获取失败时返回文件的最后修改时间
    *
    * @param file
    * @return
    */
    private static long getFileCreationTime(File file) {
        // If the file system keeps no creation time, creationTime returns an
        // implementation-specific value instead. An IOException falls back to lastModified, which
        // is 0 for a file that cannot be read, so cleanFolder then treats the file as very old.
        try {
            Path path = file.toPath();
            BasicFileAttributes attrs = Files.readAttributes(path, BasicFileAttributes.class);
            FileTime creationTime = attrs.creationTime();
            return creationTime.toMillis();
        } catch (IOException e) {
            // 获取文件属性失败，退回到最后修改时间
            return file.lastModified();
        }
    }

    /**
     * @param sourceFile 源文件
     * @param targetFile 目标文件
     * @return
     * @throws IOException
     */
    public static boolean copyFile(File sourceFile, File targetFile) throws IOException {
        /* 参数及合法性检查 */
        if (sourceFile == null || targetFile == null) {
            Log.e(TAG, "copy failed! params invalid ! input:" + sourceFile + " dst:" + targetFile);
            return false;
        }

        /* 校验文件类型是否为文件 */
        if (sourceFile.isDirectory() || targetFile.isDirectory()) {
            Log.e(TAG, "copy failed! Only surpport file copy ! input is dir:" + sourceFile.isDirectory()
                    + " dst is dir:" + targetFile.isDirectory());
            return false;
        }

        /* 目标文件存在则删除后再拷贝 */
        if (targetFile.exists()) {
            // The results of this delete and of mkdirs are not checked. FileOutputStream below
            // creates or truncates the target either way, and throws FileNotFoundException if it
            // cannot open it.
            targetFile.delete();
        }

        /* 若目标文件的父目录不存在则创建目录 */
        File parentFile = targetFile.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }

        // Both streams are opened outside the try, so a failure to open either file reaches the
        // caller as an IOException instead of a false return.
        FileInputStream in = new FileInputStream(sourceFile);
        FileOutputStream out = new FileOutputStream(targetFile);
        boolean bSuc = false;
        try {
            // Copies in 4096-byte chunks until read returns -1. A 10,000-byte source gives two
            // full writes and a final 1,808-byte write.
            byte[] buffer = new byte[1024 * 4];
            int inputSize;
            do {
                inputSize = in.read(buffer);
                if (inputSize < 0) {
                    break;
                }
                out.write(buffer, 0, inputSize);
            } while (true);

            // bSuc turns true only after end of input. An IOException from read or write
            // propagates after the finally block, so false comes back only from the argument
            // checks above.
            bSuc = true;
        } finally {
            /* 强制刷写文件 */
            out.flush();
            try {
                /* 强制刷写文件系统 */
                out.getFD().sync();
            } catch (IOException e) {
                /* 此处强制刷盘异常可以不处理 */
            }
            out.close();
            in.close();
        }

        return bSuc;
    }

    /**
     * 使用文件通道的方式复制文件
     * 
     * @param sourceFile 源文件
     * @param targetFile 目标文件
     * @return
     */
    public static boolean copyLargeFileWithChannel(File sourceFile, File targetFile) {
        /* 参数及合法性检查 */
        if (sourceFile == null || targetFile == null) {
            Log.e(TAG, "copyLargeFileWithChannel copy failed! params invalid ! input:" + sourceFile + " dst:" + targetFile);
            return false;
        }

        /* 校验文件类型是否为文件 */
        if (sourceFile.isDirectory() || targetFile.isDirectory()) {
            Log.e(TAG, "copyLargeFileWithChannel copy failed! Only surpport file copy ! input is dir:" + sourceFile.isDirectory()
                    + " dst is dir:" + targetFile.isDirectory());
            return false;
        }

        /* 目标文件存在则删除后再拷贝 */
        if (targetFile.exists()) {
            targetFile.delete();
        }

        /* 若目标文件的父目录不存在则创建目录 */
        File parentFile = targetFile.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }

        // try-with-resources closes both streams, and their channels with them. Every IOException
        // here, including one from opening the source, is printed and turned into false rather
        // than thrown.
        try (FileInputStream in = new FileInputStream(sourceFile);
             FileOutputStream out = new FileOutputStream(targetFile)) {
            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = out.getChannel();
            // Makes one transferTo call from position 0 over the size read at this moment. The
            // method returns true as soon as that call returns.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /***
     * 删除文件或文件夹，文件夹会递归删除
     * 
     * @param delFile 传入需要删除的文件或者文件夹
     * @return
     */
    public static boolean deleteFile(File delFile) {
        // Children are deleted before their directory, so it is already empty when delete is
        // called on it. Every delete result is ignored: the method returns true for any non-null
        // argument.
        if (delFile == null) {
            Log.e(TAG, "deleteFile failed ! delFile is null");
            return false;
        }
        if (delFile.isDirectory()) {
            File[] files = delFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteFile(file);
                }
            }
        }
        delFile.delete();
        return true;
    }

    /**
     * @param src 源文件
     * @param dst 目标文件
     * @return
     */
    public static boolean moveFile(File src, File dst) throws IOException {
        // A file of exactly 104857600 bytes goes through copyFile because the size test is
        // strictly greater. If a copy returns false, src stays in place. An IOException thrown by
        // copyFile propagates to the caller.
        if (src == null || dst == null) {
            Log.e(TAG, "moveFile failed! src:" + src + " dst:" + dst);
            return false;
        }

        // The threshold is 1024*1024*100 = 104857600 bytes (100 MiB). Both paths
        // delete src after a successful copy.
        if (src.length() > 1024 * 1024 * 100) {
            if (copyLargeFileWithChannel(src, dst)) {
                deleteFile(src);
                return true;
            }
            return false;
        } else {
            if (copyFile(src, dst)) {
                deleteFile(src);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 将bitmap保存为文件
     * @param fileStr 文件路径
     * @param bitmap 图片
     */
    public static boolean writeBitmap(String fileStr, Bitmap bitmap) {
        // Encodes as JPEG at quality 60, so any alpha channel is dropped. The return value of
        // compress is not checked: true means only that the stream opened and flushed without an
        // IOException. The finally block closes the stream on every path.
        if (fileStr == null || bitmap == null) {
            Log.e(TAG, "writeBitmap failed! file:" + fileStr + " bitmap:" + bitmap);
            return false;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileStr);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "writeBitmap error: " + e.getMessage());
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e(TAG, "writeBitmap close error: " + e.getMessage());
                }
            }
        }
    }
}
