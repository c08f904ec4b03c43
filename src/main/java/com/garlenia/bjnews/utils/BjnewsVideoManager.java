/*
 * Keeps saved playback state for each video in one static map keyed by its original URL, shared by
 * every player in the process and lost when the process ends. BjnewGSYVideoPlayer writes entries
 * on release, reads them in startPrepare, and removes one when a video ends on its own.
 */
package com.garlenia.bjnews.utils;

import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.model.bean.BjnewsVideoBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BjnewsVideoManager {
    // 根据 key 来存储每一个视频播放的相关数据
    public static Map<String, BjnewsVideoBean> havePlayedDatas = new HashMap<String, BjnewsVideoBean>();
    public static final int ACTION_PALYING = 520;
    public static final int ACTION_PALYING_LIVE = 521;


    public static void addPlayData(String key, BjnewsVideoBean bv) {
        // put replaces any entry under the same key; the loop only logs every stored key.
        havePlayedDatas.put(key,bv);
        Set<String> strings = havePlayedDatas.keySet();
        for(Iterator it = strings.iterator(); it.hasNext();){
            String next = (String) it.next();
            MyLogger.e("---- Key = "+next);
        }
    }

    public static void clearAllPlayData() {
        havePlayedDatas.clear();
    }

    public static BjnewsVideoBean getPlayData( String key) {
        // A key that is not stored gives null.
        if (havePlayedDatas.containsKey(key)) {
            return havePlayedDatas.get(key);
        }
        return null;
    }

    public static boolean includePlayData( String key) {
        return havePlayedDatas.containsKey(key);
    }

    public static void clearPlayData(String mOriginUrl) {
        // Removing a key that is not stored does nothing.
        if (havePlayedDatas.containsKey(mOriginUrl)) {
            havePlayedDatas.remove(mOriginUrl);
        }
    }

}
