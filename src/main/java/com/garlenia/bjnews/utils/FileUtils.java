/*
 * File helpers that pick cache and storage directories with fallback to internal storage, write
 * bytes or a JPEG bitmap into a directory created on demand, check and delete single files, and
 * build a shareable Uri. byte2File and saveImg both call checkDirectory first. They return null or
 * false when the directory cannot be made or when writing throws. getUriForFile chooses between a
 * FileProvider content Uri and a plain file Uri by API level.
 */
package com.garlenia.bjnews.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.norrovan.library.utils.MyLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 功能：文件管理
 */
public class FileUtils {


    /**
     * 得到缓存文件夹
     */
    public static String getCacheDir(Context ctx) {
        String file = "";
        try {
            // getExternalCacheDir returns null when external storage is unavailable; the
            // NullPointerException on the next line is then caught and the internal cache dir is
            // used.
            File sdcache = ctx.getExternalCacheDir();
            file = sdcache.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            file = ctx.getCacheDir().getAbsolutePath();
        }
        if (TextUtils.isEmpty(file)) {
            file = ctx.getCacheDir().getAbsolutePath();
        }
        return file;
    }

    /**
     * 用于存储拍照的图片文件夹
     */
    public static String getFileDir(Context ctx) {
        String file = "";
        try {
            // This is the root of shared external storage, not an app-specific folder.
            file = Environment.getExternalStorageDirectory().getPath();
        } catch (Exception e) {
            e.printStackTrace();
            file = ctx.getFilesDir().getPath();
        }
        if (TextUtils.isEmpty(file)) {
            // When the path is empty, the fallback is the cache dir, not the files dir used in the
            // catch branch.
            file = ctx.getCacheDir().getPath();
        }
        return file;
    }


    /**
     * 将字节转换成文件
     *
     * @param bytes     文件数组
     * @param filePath  文件路径
     * @param fileName  文件名称
     * @return File
     */
    public static File byte2File(byte[] bytes, String filePath, String fileName) {
        BufferedOutputStream bos = null;
        try {
            // The directory is created first, with its parents; if that fails, nothing is written
            // and null is returned.
            if (checkDirectory(filePath)) {
                File file = new File(filePath + File.separator + fileName);
                // FileOutputStream truncates any existing file of the same name.
                bos = new BufferedOutputStream(new FileOutputStream(file));
                bos.write(bytes);
                bos.flush();
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when write throws.
            IOUtils.closeQuietly(bos);
            IOUtils.closeQuietly(null);
        }
        return null;
    }

    /**
     * 保存图片，并更新到系统相册
     * @param context
     * @param bitmap
     * @param filePath
     * @param fileName
     * @return
     */
    public static boolean saveImg(Context context, Bitmap bitmap, String filePath, String fileName){
        try {
            MyLogger.e("filePath--"+filePath);
            MyLogger.e("fileName--"+fileName);
            if (checkDirectory(filePath)) {
                File file = new File(filePath + File.separator + fileName);
                FileOutputStream out = new FileOutputStream(file);
                // Always JPEG at quality 100, whatever extension fileName has.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // The stream is closed before the scan broadcast so the scanner reads a complete
                // file.
                out.close();
                MyLogger.e("getAbsolutePath--"+file.getAbsolutePath());
                MyLogger.e("getPath--"+file.getPath());

                Uri uri = Uri.fromFile(file);
                // The media scanner broadcast makes the new image show up in the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri);
                context.sendBroadcast(intent);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查看目录是否存在，不存在就新建目录
     *
     * @param folder
     * @return
     */
    public static boolean checkDirectory(File folder) {
        if (folder.exists()) {
            return true;

        } else {
            // mkdirs also creates missing parents, and returns false if any level cannot be
            // created.
            return folder.mkdirs();
        }
    }

    /**
     * 查看目录是否存在，不存在就新建目录
     *
     * @param path
     * @return
     */
    public static boolean checkDirectory(String path) {
        File folder = new File(path);
        return checkDirectory(folder);
    }

    /**
     * 判断文件是否存在
     * @param file
     * @return
     */
    public static boolean isFileExist(File file) {
        if (file == null) {
            return false;
        }
        // isFile rules out directories, so a folder path gives false.
        return file.isFile() && file.exists();
    }

    /**
     * 判断文件是否存在
     * @param filePath
     * @return
     */
    public static boolean isFileExist(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return isFileExist(new File(filePath));
    }

    /**
     * 删除文件
     * @param file
     */
    public static void deleteFile(File file) {
        // Directories and missing paths are ignored, and the delete result is not reported.
        if (file == null || !file.exists() || !file.isFile()) {
            return;
        }
        file.delete();
    }

    /**
     * 删除文件
     * @param filePath
     */
    public static void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        deleteFile(new File(filePath));
    }

    public static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
