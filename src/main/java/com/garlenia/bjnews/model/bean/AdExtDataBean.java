/*
 * Mutable holder for two URL strings, jump_url and url, each read and written only through its own
 * getter and setter.
 */
package com.garlenia.bjnews.model.bean;

public class AdExtDataBean {
   private  String  jump_url;
   private  String url;

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
