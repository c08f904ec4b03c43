/*
 * Mutable holder for three strings: a list URL, a server time and a share URL. server_time is kept
 * as text, so any parsing into a number or date is left to callers.
 */
package com.garlenia.bjnews.model.bean;

public class AppConfigBean {
    private String draw_list_url;

    private String server_time;
    private String share_url;

    public String getDraw_list_url() {
        return draw_list_url;
    }

    public void setDraw_list_url(String draw_list_url) {
        this.draw_list_url = draw_list_url;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
