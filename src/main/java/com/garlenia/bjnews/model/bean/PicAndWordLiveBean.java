/*
 * Holds one live-update entry: source, id, live uuid, emcee id, text, order and top flags, time,
 * author and images. Identity rests on id alone through equals and hashCode, so hash-based
 * collections and contains checks treat two entries with the same id as one item even if their
 * other fields differ.
 */
package com.garlenia.bjnews.model.bean;

import java.util.List;

public class PicAndWordLiveBean {

    private String data_from;
    private String id;
    private String live_uuid;
    private String emcee_id;
    private String desc;
    /**
     * order_num and is_top are Strings, so sorting by order_num needs numeric parsing, because
     * comparing them as text puts "10" before "9".
     */
    private String order_num;
    private String is_top;
    private String add_time;
    private String user_name;
    private String head_image;
    /**
     * image_list stays null until set, and its getter hands out the stored list itself.
     */
    private List<ImageListBean> image_list;

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLive_uuid() {
        return live_uuid;
    }

    public void setLive_uuid(String live_uuid) {
        this.live_uuid = live_uuid;
    }

    public String getEmcee_id() {
        return emcee_id;
    }

    public void setEmcee_id(String emcee_id) {
        this.emcee_id = emcee_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to itself or to another bean with the same non-null id: two beans with id
        // "42" match, while two beans with null ids match only if they are the same object.
        return o == this || (o instanceof PicAndWordLiveBean && id != null && id.equals(((PicAndWordLiveBean) o).id));
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, and equal beans always share a non-null id, so their hashes
        // agree.
        return id == null ? 0 : id.hashCode();
    }

}
