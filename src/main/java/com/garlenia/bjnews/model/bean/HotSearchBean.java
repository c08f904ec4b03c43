/*
 * Holds one search keyword String, with a plain getter and setter.
 */
package com.garlenia.bjnews.model.bean;

public class HotSearchBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
