/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize adds
 * up the byte size of both trees with getFolderSize and turns it into text with getFormatSize.
 * clearAllCache removes every entry under both directories, deepest entries first. A missing
 * external directory counts as zero bytes and is skipped.
 */
package com.garlenia.bjnews.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理：统计和清理应用的缓存目录（内部缓存与外部缓存）
 */
public class CacheManager {

    /**
     * 缓存总大小，已格式化，例如 "2.35MB"
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts that as 0.
        cacheSize += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(cacheSize);
    }

    /**
     * 清除内部与外部缓存目录下的所有内容，目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Empties a subdirectory first, because File.delete cannot remove a directory that
            // still has entries.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // A failed delete is ignored, and the loop moves on to the next entry.
            child.delete();
        }
    }

    /**
     * 文件或目录的字节数，null 或不存在时为 0
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化字节数：小于 1KB 时为 "0K"，其余保留两位小数，例如 1536 为 "1.50KB"
     */
    public static String getFormatSize(double size) {
        // Example: 3,145,728 bytes is 3072 KB, which is 3 MB and under 1 GB, so the result is
        // "3.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        // Going through Double.toString rounds the printed decimal rather than its binary value,
        // so 1.005 becomes "1.01" and not "1.00".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
