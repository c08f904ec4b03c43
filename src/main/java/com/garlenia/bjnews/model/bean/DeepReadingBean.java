/*
 * Holds one deep-reading card with a getter and setter per field and no checks, so any field may
 * be null. Codes such as type and image_type stay Strings, so tests must compare with "2" and not
 * the number 2.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A deep-reading card. type "2" is a web page (url); otherwise article_type names the screen of relate_uuid.
 * image_type "1", "2" or other picks the card's shape.
 */
public class DeepReadingBean implements Serializable {

    private String uuid;
    private String type;
    private String article_type;
    private String relate_uuid;
    private String special_type;
    private String image_type;
    /**
     * title is the one list field; the getter returns the stored list itself and the setter keeps
     * the caller's list, so edits on either side show in the other.
     */
    private List<String> title;
    private String cover;
    private String qrcode_cover;
    private String url;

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

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public String getRelate_uuid() {
        return relate_uuid;
    }

    public void setRelate_uuid(String relate_uuid) {
        this.relate_uuid = relate_uuid;
    }

    public String getSpecial_type() {
        return special_type;
    }

    public void setSpecial_type(String special_type) {
        this.special_type = special_type;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public List<String> getTitle() {
        return title;
    }

    /**
     * Passing null leaves title null; getTitle does not replace it with an empty list.
     */
    public void setTitle(List<String> title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getQrcode_cover() {
        return qrcode_cover;
    }

    public void setQrcode_cover(String qrcode_cover) {
        this.qrcode_cover = qrcode_cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
