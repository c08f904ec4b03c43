package com.garlenia.bjnews.model.bean;

/**
 * One start-up ad. type "1" image, "2" video (cover is the file). localFilePath is set here once the
 * cover is saved on the device; the server does not send it.
 */
public class AdDataBean {

    private String uuid;
    private String type;
    private String name;
    private String cover;
    private AdExtDataBean ext_data;
    private String localFilePath;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public AdExtDataBean getExt_data() {
        return ext_data;
    }

    public void setExt_data(AdExtDataBean ext_data) {
        this.ext_data = ext_data;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }
}
