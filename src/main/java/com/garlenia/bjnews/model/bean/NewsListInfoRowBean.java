/*
 * Holds one feed row: identifiers, cover images, title, time, column info, type tags, trailer and
 * ext data, view and like counters as text, and further H5 fields. Every field is a bare slot with
 * a getter and setter, and unset references stay null. The one boolean, isOnclieked, starts false
 * and changes only through setOnclieked; because it is a primitive it never reads as null.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;
import java.util.List;

public class NewsListInfoRowBean implements Serializable {
   private String uuid;
   private String cover;
   /**
    * cover, big_cover and cover_list are separate fields, and setting one leaves the others
    * untouched, so code that draws the row must choose which one to read.
    */
   private String big_cover;
   private List<NewsListImgeBean> cover_list;
   private String title;
   private String publish_time;
   private List<HotcolumBean> column_info;
   private String type;
   /**
    * type and special_type are independent strings, and neither is checked against the other.
    */
   private String special_type;
    /**
     * is_trailer and trailer are set separately, so a set flag does not ensure a non-null
     * TrailerInfo.
     */
    private String is_trailer;
   private TrailerInfo trailer;
   private ExtDataBean ext_data;
   /**
    * pv_num, zan_num, comment_num, uv_num and vv_num are Strings, so parse them before arithmetic
    * and handle null or non-numeric text.
    */
   private String pv_num;
   private String zan_num;
   private String comment_num;
   private String uv_num;
   private String vv_num;
   //H5
    private String kx_type;
    /**
     * relate_uuid and relate_type are set separately, so code reading one should not assume the
     * other is filled.
     */
    private String relate_uuid;
    private String relate_type;
    private String live_status;
    private boolean isOnclieked = false; //标记是否点击过

    /**
     * The getter keeps the is-prefix and the setter drops it, the bean naming pattern for a
     * boolean field already called isOnclieked.
     */
    public boolean isOnclieked() {
        return isOnclieked;
    }

    public void setOnclieked(boolean onclieked) {
        isOnclieked = onclieked;
    }

    public String getIs_trailer() {
        return is_trailer;
    }

    public void setIs_trailer(String is_trailer) {
        this.is_trailer = is_trailer;
    }

    public TrailerInfo getTrailer() {
        return trailer;
    }

    public void setTrailer(TrailerInfo trailer) {
        this.trailer = trailer;
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public List<NewsListImgeBean> getCover_list() {
        return cover_list;
    }

    public void setCover_list(List<NewsListImgeBean> cover_list) {
        this.cover_list = cover_list;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBig_cover() {
        return big_cover;
    }

    public void setBig_cover(String big_cover) {
        this.big_cover = big_cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public List<HotcolumBean> getColumn_info() {
        return column_info;
    }

    public void setColumn_info(List<HotcolumBean> column_info) {
        this.column_info = column_info;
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

    public ExtDataBean getExt_data() {
        return ext_data;
    }

    public void setExt_data(ExtDataBean ext_data) {
        this.ext_data = ext_data;
    }

    public String getPv_num() {
        return pv_num;
    }

    public void setPv_num(String pv_num) {
        this.pv_num = pv_num;
    }

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getUv_num() {
        return uv_num;
    }

    public void setUv_num(String uv_num) {
        this.uv_num = uv_num;
    }

    public String getVv_num() {
        return vv_num;
    }

    public void setVv_num(String vv_num) {
        this.vv_num = vv_num;
    }

    public String getKx_type() {
        return kx_type;
    }

    public void setKx_type(String kx_type) {
        this.kx_type = kx_type;
    }

    public String getRelate_uuid() {
        return relate_uuid;
    }

    public void setRelate_uuid(String relate_uuid) {
        this.relate_uuid = relate_uuid;
    }

    public String getRelate_type() {
        return relate_type;
    }

    public void setRelate_type(String relate_type) {
        this.relate_type = relate_type;
    }
}
