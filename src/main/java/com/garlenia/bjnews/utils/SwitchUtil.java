/*
 * Hands playback state from one page to the next through a single static slot. savePlayState
 * stores the snapshot returned by saveState, clonePlayState applies it to another player, and
 * release empties the slot.
 */
package com.garlenia.bjnews.utils;

/**
 * 列表与详情之间接续播放：列表离开前保存播放器状态，详情页（或返回的列表）再克隆回来
 */
public class SwitchUtil {

    /**
     * Shared by the whole process; a later save replaces the earlier snapshot.
     */
    private static BjnewGSYVideoPlayer sSwitchVideo;

    /**
     * 保存当前播放器的参数（地址、进度、状态等），供下一个页面接续
     */
    public static void savePlayState(BjnewGSYVideoPlayer switchVideo) {
        sSwitchVideo = switchVideo.saveState();
    }

    /**
     * 把保存的状态克隆到给定播放器；没有保存过则什么都不做
     */
    public static void clonePlayState(BjnewGSYVideoPlayer switchVideo) {
        if (sSwitchVideo != null) {
            switchVideo.cloneState(sSwitchVideo);
        }
    }

    /**
     * 丢弃保存的状态（共享播放器由调用方用 GSYVideoManager 释放）
     */
    public static void release() {
        sSwitchVideo = null;
    }
}
