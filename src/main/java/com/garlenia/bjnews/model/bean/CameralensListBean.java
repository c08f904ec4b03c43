package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

/**
 * One camera lens of a live. type: "1" lens, "2" recorded video, "3" picture (image_url), "4" the main stream.
 * size is the byte count shown in the mobile-data notice; duration is in seconds.
 */
public class CameralensListBean implements Serializable {

    private String type;
    private String smallTitle;
    private String desc;
    private String image_url;
    private String video_url;
    private String size;
    private String duration;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
