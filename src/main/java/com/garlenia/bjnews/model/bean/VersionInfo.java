/*
 * Describes an available app version: version text, description, download link, and a force-update
 * flag kept as a String, so callers compare its text rather than read a boolean.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    /**
     * Text comparison does not order multi-digit parts numerically: "1.10".compareTo("1.9") is
     * negative.
     */
    private String version;
    private String desc;
    private String is_force_update;
    private String download_url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIs_force_update() {
        return is_force_update;
    }

    public void setIs_force_update(String is_force_update) {
        this.is_force_update = is_force_update;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
