package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

/**
 * A video in an article body; cover becomes the poster of the <video> whose src is url.
 */
public class HtmlVideoinfo implements Serializable {

    private String url;
    private String cover;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
