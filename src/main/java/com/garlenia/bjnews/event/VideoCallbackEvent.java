package com.garlenia.bjnews.event;

/**
 * A list video entered (1) or left (2) full screen; MainActivity adjusts the status bar.
 */
public class VideoCallbackEvent {

    private int type;

    public VideoCallbackEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
