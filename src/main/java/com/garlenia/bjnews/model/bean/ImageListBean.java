/*
 * Holds a single image url String with getter and setter.
 */
package com.garlenia.bjnews.model.bean;

public class ImageListBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
