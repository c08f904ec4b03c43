/*
 * Holds a detail payload made of header fields (big cover, title, type, special_type, description,
 * time), share data, ext data and a list of NewsListInfoBean rows. Each field has a plain getter
 * and setter, and any field never set stays null. Unlike NewsDetailBean this class is not
 * Serializable, so it cannot go through standard Java serialization as is.
 */
package com.garlenia.bjnews.model.bean;

import java.util.List;

public class NormalSpecialDetailBean {
    private String big_cover;
    private String publish_time;
    private String title;
    private String type;
    /**
     * list may be null when unset, and getList returns this same reference, so edits made through
     * it change the bean.
     */
    private List<NewsListInfoBean> list;
    private String desc;
    private String special_type;

    private ExtDataBean ext_data;
    /**
     * share_num is text like the other counters in these beans, so parse it before doing
     * arithmetic with it.
     */
    private String share_num;
    private String share_url;

    public ExtDataBean getExt_data() {
        return ext_data;
    }

    public void setExt_data(ExtDataBean ext_data) {
        this.ext_data = ext_data;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSpecial_type() {
        return special_type;
    }

    public void setSpecial_type(String special_type) {
        this.special_type = special_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBig_cover() {
        return big_cover;
    }

    public void setBig_cover(String big_cover) {
        this.big_cover = big_cover;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public List<NewsListInfoBean> getList() {
        return list;
    }

    public void setList(List<NewsListInfoBean> list) {
        this.list = list;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
