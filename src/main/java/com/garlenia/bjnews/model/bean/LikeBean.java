/*
 * Holds one liked item as five Strings with no checks, so any field the source leaves out is
 * simply null. The type values are compared as text, not numbers.
 */
package com.garlenia.bjnews.model.bean;

/**
 * One liked item. type is the content type ("1" article, "2" video, "3" special, "4" gallery, "6" live),
 * add_time "yyyy-MM-dd HH:mm:ss".
 */
public class LikeBean {

    private String uuid;
    private String type;
    private String special_type;
    private String title;
    /**
     * Kept as raw text. Because the yyyy-MM-dd HH:mm:ss layout is fixed-width, sorting these
     * strings as text matches time order.
     */
    private String add_time;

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

    public String getSpecial_type() {
        return special_type;
    }

    public void setSpecial_type(String special_type) {
        this.special_type = special_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
