/*
 * Holds a title, introduce text, cover and url as Strings with a plain getter and setter each; it
 * is Serializable, and nothing is checked, so any field may be null.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

public class DrawInfoBean implements Serializable {

    private String title;
    private String introduce;
    private String cover;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
