/*
 * Mutable holder for an id and a live_uuid string; both start null and are read and written only
 * through their accessors.
 */
package com.garlenia.bjnews.model.bean;

public class DelGraphTextBean {

    private String id;
    private String live_uuid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLive_uuid() {
        return live_uuid;
    }

    public void setLive_uuid(String live_uuid) {
        this.live_uuid = live_uuid;
    }
}
