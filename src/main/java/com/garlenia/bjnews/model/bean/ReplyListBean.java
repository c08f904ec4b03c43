/*
 * Holds one reply record: its comm_uuid and user_uuid, links through parent_uuid and root_uuid,
 * the at_user_uuid and at_user_name pair, then content, time, author display data and zan fields.
 * All values are strings exposed through plain getter and setter pairs with no checks, and any
 * field never set stays null.
 */
package com.garlenia.bjnews.model.bean;

public class ReplyListBean {

    private String comm_uuid;
    private String user_uuid;
    /**
     * parent_uuid and root_uuid are stored independently, and nothing here checks that they match
     * existing records or agree with each other.
     */
    private String parent_uuid;
    private String root_uuid;
    /**
     * at_user_uuid and at_user_name are set separately, so one may be null while the other is
     * filled.
     */
    private String at_user_uuid;

    private String at_user_name;
    private String content;
    private String add_time;
    private String user_name;
    private String head_image;
    /**
     * zan_num and is_zan are text; parse zan_num before changing it, and keep is_zan in step
     * yourself, because neither setter touches the other field.
     */
    private String zan_num;
    private String is_zan;


    public String getComm_uuid() {
        return comm_uuid;
    }

    public void setComm_uuid(String comm_uuid) {
        this.comm_uuid = comm_uuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getParent_uuid() {
        return parent_uuid;
    }

    public void setParent_uuid(String parent_uuid) {
        this.parent_uuid = parent_uuid;
    }

    public String getRoot_uuid() {
        return root_uuid;
    }

    public void setRoot_uuid(String root_uuid) {
        this.root_uuid = root_uuid;
    }

    public String getAt_user_uuid() {
        return at_user_uuid;
    }

    public void setAt_user_uuid(String at_user_uuid) {
        this.at_user_uuid = at_user_uuid;
    }

    public String getAt_user_name() {
        return at_user_name;
    }

    public void setAt_user_name(String at_user_name) {
        this.at_user_name = at_user_name;
    }

    public String getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(String is_zan) {
        this.is_zan = is_zan;
    }

}
