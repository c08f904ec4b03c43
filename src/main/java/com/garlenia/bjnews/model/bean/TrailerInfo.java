package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

/**
 * Live preview of a row or detail whose live_status is "3". start_time is "yyyy-MM-dd HH:mm:ss".
 */
public class TrailerInfo implements Serializable {

    private String cover;
    private String start_time;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
