package com.garlenia.bjnews.utils;

import android.os.Environment;

/**
 * 项目配置项
 */

public class Config {
    /**
     * SD卡根目录
     */
    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() ;

    /**
     * 默认的缓存目录
     */
    public static final  String DEFAULT_CACHE_DIR = SDCARD_DIR + "/PLDroidPlayer";
}
