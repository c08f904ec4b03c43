/*
 * Serializable holder of a single uuid String, with plain getter and setter.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

public class FiveMinuteBean implements Serializable {

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
