/*
 * Groups three independent parts of one startup payload (version info, advertisement and app
 * config) behind plain getters and setters. Each part is null until set, so callers should check
 * before using it.
 */
package com.garlenia.bjnews.model.bean;

public class StartupBean {

    private VersionInfo version;
    private AdvertisementBean advertisement;
    private AppConfigBean config;

    public VersionInfo getVersion() {
        return version;
    }

    public void setVersion(VersionInfo version) {
        this.version = version;
    }

    public AdvertisementBean getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(AdvertisementBean advertisement) {
        this.advertisement = advertisement;
    }

    public AppConfigBean getConfig() {
        return config;
    }

    public void setConfig(AppConfigBean config) {
        this.config = config;
    }
}
