/*
 * Helpers for files on disk: copying an Android asset to a path, deleting files or whole directory
 * trees, extracting a zip archive into a directory, and packing a list of files into a flat zip.
 * Extraction goes through a sibling ".tmp" directory. unZipFileInner writes the entries there
 * first, then each top-level item is moved over the matching item in the destination, and
 * deleteFolder clears both the replaced items and the temporary directory. All methods are static
 * and share no state beyond the buffer size constant.
 */
package com.vallenix.engine.render.common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** zip utility */
public class ZipUtils {

  /**
   * Read buffer size used per entry during extraction; the other copy loops use their own smaller
   * buffers.
   */
  private static final int BUFF_SIZE = 1024 * 1024; // 1M Byte

  /**
   * copy file from assets
   *
   * @throws IOException
   */
  public static void copyFileFromAssets(Context context, String assetPath, String dstPath)
      throws IOException {
    File dstFile = new File(dstPath);
    // Precondition: the grandparent directory must already exist, because mkdir creates only the
    // last missing level of the path.
    if (!dstFile.getParentFile().exists()) {
      dstFile.getParentFile().mkdir();
    }
    InputStream is = context.getAssets().open(assetPath);
    FileOutputStream fos = new FileOutputStream(dstFile);
    int byteCount = 0;
    byte[] buffer = new byte[1024];

    // Copies in 1 KB chunks until read returns -1 at the end of the asset stream.
    while ((byteCount = is.read(buffer)) != -1) {
      fos.write(buffer, 0, byteCount);
    }
    fos.flush();
    is.close();
    fos.close();
  }

  /**
   * delete directory
   */
  public static boolean deleteDirectory(String path) {
    if (!path.endsWith(File.separator)) {
      path = path + File.separator;
    }
    File dirFile = new File(path);
    // Returns false both for a missing path and for a plain file; deleteFolder is the entry point
    // that handles either kind.
    if (!dirFile.exists() || !dirFile.isDirectory()) {
      return false;
    }
    boolean flag = true;
    File[] files = dirFile.listFiles();
    if (files != null) {
      // Depth-first walk: each child file is deleted and each subdirectory is recursed into. The
      // first failure stops the walk and returns false, leaving later entries and this directory
      // in place.
      for (int i = 0; i < files.length; i++) {
        if (files[i].isFile()) {
          flag = deleteFile(files[i].getAbsolutePath());
          if (!flag) {
            break;
          }
        } else {
          flag = deleteDirectory(files[i].getAbsolutePath());
          if (!flag) {
            break;
          }
        }
      }
    }
    if (!flag) {
      return false;
    }
    // delete target directory
    return dirFile.delete();
  }

  /**
   * delete File
   */
  public static boolean deleteFile(String path) {
    // Returns false for null, for a path that does not exist, and when the delete call fails; it
    // returns true only after a successful delete.
    if (path == null) return false;
    File file = new File(path);
    if (file.exists()) {
      // delete file
      return file.delete();
    }
    return false;
  }

  /**
   * delete folder
   *
   * @param folderPath
   */
  public static boolean deleteFolder(String folderPath) {
    // Dispatches on what the path currently is: a file goes to deleteFile and a directory to the
    // recursive deleteDirectory. A missing path, or any exception raised along the way, yields
    // false.
    try {
      // 删除完里面所有内容
      File file = new File(folderPath);
      if (file.exists()) {
        if (file.isFile()) {
          return deleteFile(folderPath);
        } else {
          return deleteDirectory(folderPath);
        }
      }
    } catch (Exception e) {
    }
    return false;
  }

  /**
   * uncompress file
   *
   * @param srcZipFile
   * @param destPath
   *
   * @throws Exception
   */
  public static void unZipFile(String srcZipFile, String destPath) throws Exception {
    // The destination is created first, and the temp directory is its sibling, e.g. destPath
    // /data/app/res gives /data/app/res.tmp.
    File dstDir = new File(destPath);
    if (!dstDir.exists()) {
      dstDir.mkdirs();
    }
    String tempPath = dstDir.getParentFile().getAbsolutePath() + File.separator + dstDir.getName() + ".tmp";
    // Leftovers from an earlier run are cleared so that stale entries are not moved into the
    // destination.
    deleteFolder(tempPath);
    unZipFileInner(srcZipFile, tempPath);
    File tempPathFile = new File(tempPath);
    File[] fileArray = tempPathFile.listFiles();
    // An archive that yields no files, for example one holding only directory entries or only
    // skipped names, removes the temp directory and then throws.
    if (fileArray == null || fileArray.length <= 0) {
      deleteFolder(tempPath);
      throw new Exception("empty FileList");
    }
    // Only top-level items of the temp directory are moved. Each one replaces any file or
    // directory of the same name in the destination, while other existing items there are kept. A
    // rename failure throws before cleanup, leaving the temp directory and any unmoved items
    // behind.
    for (int i = 0; i < fileArray.length; i++) {
      String realDestPath = dstDir.getAbsolutePath() + File.separator + fileArray[i].getName();
      File realDestFile = new File(realDestPath);
      deleteFolder(realDestPath);
      if (!fileArray[i].renameTo(realDestFile)) {
        throw new Exception("rename failed: " + realDestPath);
      }
    }
    deleteFolder(tempPath);
  }

  /**
   * Writes every file entry of the archive under destPath, keeping the entry's relative path, and
   * returns the created files in archive order. Directory entries are skipped because parent
   * directories are made on demand.
   */
  private static ArrayList<File> unZipFileInner(String srcZipFile, String destPath)
      throws IOException {
    ArrayList<File> list = new ArrayList<File>();
    FileOutputStream fos = null;
    InputStream is = null;
    ZipFile zipFile = null;

    try {
      zipFile = new ZipFile(srcZipFile);
      for (Enumeration entries = zipFile.entries(); entries.hasMoreElements(); ) {
        ZipEntry entry = (ZipEntry) entries.nextElement();
        if (entry.isDirectory()) {
          continue;
        }

        String zipName = entry.getName();
        // Names containing "../" are skipped rather than written, so such relative paths are not
        // followed upward from destPath.
        if (zipName.contains("../")) {
          continue;
        }

        is = zipFile.getInputStream(entry);
        File dstFile = new File(destPath + File.separator + entry.getName());
        // Missing parent directories are created for nested entries; an existing file is simply
        // overwritten by the stream below.
        if (!dstFile.exists()) {
          File dstFileParent = dstFile.getParentFile();
          if (!dstFileParent.exists()) {
            dstFileParent.mkdirs();
          }
          dstFile.createNewFile();
        }
        fos = new FileOutputStream(dstFile);

        int byteCount = 0;
        byte[] buffer = new byte[BUFF_SIZE];
        while ((byteCount = is.read(buffer)) != -1) {
          fos.write(buffer, 0, byteCount);
        }

        // Each entry's streams are closed before the next entry reuses the variables; the finally
        // block handles only those still open when an exception interrupts the loop.
        fos.close();
        is.close();

        list.add(dstFile);
      }
    } catch (Exception e) {
      throw e;
    } finally {
      // Close failures here are only printed, so they do not replace an exception that is already
      // propagating.
      try {
        if (zipFile != null) {
          zipFile.close();
        }
        if (is != null) {
          is.close();
        }
        if (fos != null) {
          fos.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return list;
  }



  /**
   * Writes each existing file as a top-level entry named by its file name alone, so directory
   * structure is dropped and missing paths are skipped. Two inputs with the same file name produce
   * a duplicate entry, which ZipOutputStream rejects with a ZipException.
   */
  public static void zipFiles(List<String> files, String destFile) throws IOException {
    try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(destFile))) {
      for (String filePath : files) {
        File file = new File(filePath);
        if (!file.exists()) continue;

        zos.putNextEntry(new ZipEntry(file.getName()));
        try (FileInputStream fis = new FileInputStream(file)) {
          byte[] buffer = new byte[4096];
          int len;
          while ((len = fis.read(buffer)) > 0) {
            zos.write(buffer, 0, len);
          }
        }
        zos.closeEntry();
      }
    }
  }
}
