/*
 * Mutable holder pairing an active_uuid string with a list of AdDataBean entries. The setter
 * stores the list reference directly, so the getter returns that same list.
 */
package com.garlenia.bjnews.model.bean;

import java.util.List;

public class AdvertisementBean {

    private String active_uuid;
    private List<AdDataBean> data;

    public String getActive_uuid() {
        return active_uuid;
    }

    public void setActive_uuid(String active_uuid) {
        this.active_uuid = active_uuid;
    }

    public List<AdDataBean> getData() {
        return data;
    }

    public void setData(List<AdDataBean> data) {
        this.data = data;
    }

}
