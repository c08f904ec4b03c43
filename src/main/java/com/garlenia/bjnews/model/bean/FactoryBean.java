/*
 * Pairs a name with a url; the only constructor sets both, and the setters can change either
 * later.
 */
package com.garlenia.bjnews.model.bean;

public class FactoryBean {

    private String name;
    private String url;

    public FactoryBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
