/*
 * Holds one push message record of seven strings: id, content, publish time, related uuid, type,
 * jump URL and special type. Each has a plain getter and setter, and any field never set stays
 * null.
 */
package com.garlenia.bjnews.model.bean;

public class PushMessageBean {
    private String push_id;
    private String content;
    private String publish_time;
    /**
     * push_relate_uuid and push_jump_url are separate fields, and nothing here requires either one
     * to be set, so readers must handle both being null.
     */
    private String push_relate_uuid;
    /**
     * push_type and special_type are free text, checked neither against each other nor against the
     * other fields.
     */
    private String push_type;
    private String push_jump_url;
    private String special_type;

    public String getPush_id() {
        return push_id;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getPush_relate_uuid() {
        return push_relate_uuid;
    }

    public void setPush_relate_uuid(String push_relate_uuid) {
        this.push_relate_uuid = push_relate_uuid;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public String getPush_jump_url() {
        return push_jump_url;
    }

    public void setPush_jump_url(String push_jump_url) {
        this.push_jump_url = push_jump_url;
    }

    public String getSpecial_type() {
        return special_type;
    }

    public void setSpecial_type(String special_type) {
        this.special_type = special_type;
    }
}
