/*
 * Models one module of a special and also serves as a row for a multi-item list adapter:
 * getItemType turns the string module_type into an int view type. Besides the module's identity
 * fields, it carries nested content lists (manuscripts, columns, persons, events) and view, like
 * and comment counters, all kept as Strings. Serializable lets it travel in an Intent or Bundle,
 * and SpecialDetailBean holds a list of these beans.
 */
package com.garlenia.bjnews.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class SpecialListBean  implements MultiItemEntity,Serializable {
    /**
     * These are the view-type codes that getItemType returns, and each one equals the integer
     * written in its matching module_type string. Unmatched values get 0, so a new constant must
     * not reuse 0.
     */
    public static final int MODEL1 = 1;
    public static final int MODEL2 = 2;
    public static final int MODEL3 = 3;
    public static final int MODEL4 = 4;
    public static final int MODEL5 = 5;
    public static final int MODEL6 = 6;
    public static final int MODEL7 = 7;


    private String uuid;
    /**
     * Java serialization succeeds only if every referenced bean type (ExtDataBean, ModuleDataBean,
     * HotcolumBean, PersonListBean, SpecialEventContextBean, NewsListInfoBean) and the concrete
     * list classes are Serializable too. Otherwise writing the object throws
     * NotSerializableException.
     */
    private ExtDataBean ext_data;
    private String title;
    private String special_type;
    private String cover;
    private String big_cover;
    private String module_name;
    private String module_id;
    private String module_date;
    private String publish_time;
    private List<com.garlenia.bjnews.model.bean.NewsListInfoBean> manuscript_list;
    private String type;
    private String pv_num;
    private String uv_num;
    private String vv_num;
    private String zan_num;
    private String comment_num;
    private ModuleDataBean module_data;
    private List<HotcolumBean> column_info;
    /**
     * This is the string code that getItemType reads, so it must be non-null whenever the bean is
     * shown in a multi-item list.
     */
    private String module_type;
    private List<PersonListBean> person_list;
    private List<SpecialEventContextBean> event_list;

    public List<SpecialEventContextBean> getEvent_list() {
        return event_list;
    }

    public void setEvent_list(List<SpecialEventContextBean> event_list) {
        this.event_list = event_list;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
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

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getModule_date() {
        return module_date;
    }

    public void setModule_date(String module_date) {
        this.module_date = module_date;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public ModuleDataBean getModule_data() {
        return module_data;
    }

    public void setModule_data(ModuleDataBean module_data) {
        this.module_data = module_data;
    }

    public List<com.garlenia.bjnews.model.bean.NewsListInfoBean> getManuscript_list() {
        return manuscript_list;
    }

    public void setManuscript_list(List<com.garlenia.bjnews.model.bean.NewsListInfoBean> manuscript_list) {
        this.manuscript_list = manuscript_list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<PersonListBean> getPerson_list() {
        return person_list;
    }

    public void setPerson_list(List<PersonListBean> person_list) {
        this.person_list = person_list;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getPv_num() {
        return pv_num;
    }

    public void setPv_num(String pv_num) {
        this.pv_num = pv_num;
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

    public List<HotcolumBean> getColumn_info() {
        return column_info;
    }

    public void setColumn_info(List<HotcolumBean> column_info) {
        this.column_info = column_info;
    }

    /**
     * Maps module_type to a view type by exact string match: "1" through "7" give MODEL1 through
     * MODEL7, so "4" yields 4, while "8", "04" or " 4" fall to default and yield 0. A multi-item
     * adapter calls this for each row to pick its layout. Each new module kind therefore needs a
     * case here and a layout mapped to its code wherever the adapter is set up.
     */
    @Override
    public int getItemType() {
        // A switch on a String compares values with equals, so a null module_type throws
        // NullPointerException here before any case is tried.
        switch (module_type) {
            case "1":
                return MODEL1;
            case "2":
                return MODEL2;
            case "3":
                return MODEL3;
            case "4":
                return MODEL4;
            case "5":
                return MODEL5;
            case "6":
                return MODEL6;
            case "7":
                return MODEL7;
            // Unknown or empty codes return 0, which matches none of the MODEL constants.
            default:
                return 0;
        }
    }

}
