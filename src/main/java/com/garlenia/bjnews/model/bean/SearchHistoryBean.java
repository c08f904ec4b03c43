package com.garlenia.bjnews.model.bean;

/**
 * One search-history entry, kept as a JSON list under the SP key "searchword".
 */
public class SearchHistoryBean {

    private String keyword;

    public SearchHistoryBean(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
