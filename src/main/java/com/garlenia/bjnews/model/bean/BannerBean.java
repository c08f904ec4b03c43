/*
 * Mutable holder for one banner entry: seven focus_ strings and special_type, plus an imageUrl.
 * The only constructor takes imageUrl, so an instance cannot be built without passing it. Every
 * other field starts null until its setter is called.
 */
package com.garlenia.bjnews.model.bean;

public class BannerBean {

    private String focus_uuid;
    private String focus_type;
    private String focus_relate_uuid;
    private String focus_cover;
    private String focus_title;
    private String focus_url;
    private String focus_add_time;
    private String special_type;
    /**
     * Set only through the constructor or setImageUrl; nothing in the class derives it from
     * focus_cover or any other field.
     */
    private String imageUrl;

    public String getSpecial_type() {
        return special_type;
    }

    public void setSpecial_type(String special_type) {
        this.special_type = special_type;
    }

    /**
     * Declaring this constructor removes Java's default no-argument one, so every construction
     * must pass an imageUrl. The value may be null, since it is stored unchecked.
     */
    public BannerBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFocus_uuid() {
        return focus_uuid;
    }

    public void setFocus_uuid(String focus_uuid) {
        this.focus_uuid = focus_uuid;
    }

    public String getFocus_type() {
        return focus_type;
    }

    public void setFocus_type(String focus_type) {
        this.focus_type = focus_type;
    }

    public String getFocus_relate_uuid() {
        return focus_relate_uuid;
    }

    public void setFocus_relate_uuid(String focus_relate_uuid) {
        this.focus_relate_uuid = focus_relate_uuid;
    }

    public String getFocus_cover() {
        return focus_cover;
    }

    public void setFocus_cover(String focus_cover) {
        this.focus_cover = focus_cover;
    }

    public String getFocus_title() {
        return focus_title;
    }

    public void setFocus_title(String focus_title) {
        this.focus_title = focus_title;
    }

    public String getFocus_url() {
        return focus_url;
    }

    public void setFocus_url(String focus_url) {
        this.focus_url = focus_url;
    }

    public String getFocus_add_time() {
        return focus_add_time;
    }

    public void setFocus_add_time(String focus_add_time) {
        this.focus_add_time = focus_add_time;
    }
}
