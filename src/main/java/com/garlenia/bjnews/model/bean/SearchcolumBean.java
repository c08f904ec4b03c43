package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

/**
 * A search-result tab: title shown, type sent as the search type (1 news, 2 video, 3 special).
 */
public class SearchcolumBean implements Serializable {

    private String title;
    private int type;

    public SearchcolumBean() {
    }

    public SearchcolumBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
