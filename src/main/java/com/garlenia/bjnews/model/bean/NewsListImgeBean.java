/*
 * Wraps one image URL for a news row; url is null until set.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

public class NewsListImgeBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
