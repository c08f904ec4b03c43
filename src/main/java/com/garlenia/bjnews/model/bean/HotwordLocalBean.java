package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

/**
 * A hot word the user swiped away, with the time (ms) it was picked.
 */
public class HotwordLocalBean implements Serializable {

    private String keyword;
    private long time;

    public HotwordLocalBean(String keyword, long time) {
        this.keyword = keyword;
        this.time = time;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
