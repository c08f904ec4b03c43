package com.garlenia.bjnews.model;

import java.io.Serializable;

/**
 * What a share shows: title, desc and the page url; uuid names the shared content for the share count.
 * Also the JSON a web page hands to updateShareState.
 */
public class ShareModel implements Serializable {

    private String title;
    private String desc;
    private String uuid;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
