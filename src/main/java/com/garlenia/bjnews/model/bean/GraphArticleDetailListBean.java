/*
 * Holds one gallery picture's url, size and desc as Strings with plain getters and setters.
 */
package com.garlenia.bjnews.model.bean;

/**
 * One picture of a gallery; width and height are pixels as text.
 */
public class GraphArticleDetailListBean {

    private String image_url;
    /**
     * Parse width and height before using them as numbers; e.g. "1080" and "720" give a ratio of
     * 1.5.
     */
    private String width;
    private String height;
    private String desc;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
