/*
 * Holds a place as three Strings with no parsing or checks. Coordinates stay text, so a consumer
 * must handle null or empty values before building a map request from them.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

/**
 * Place of a special's map module (module_type "2").
 */
public class ModuleDataBean implements Serializable {

    private String latitude;
    private String longitude;
    private String location;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
