/*
 * Carries the summary of one special list entry (ids, covers, publish time, counters, column info,
 * extra data) and implements Parcelable so it can cross Activity or Fragment boundaries.
 * writeToParcel and the Parcel constructor work as a pair: CREATOR calls the constructor, which
 * must read values in exactly the order writeToParcel wrote them. Counters are kept as unparsed
 * Strings.
 */
package com.garlenia.bjnews.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SpecialListBean1 implements Parcelable {
    private String uuid;
    private String title;
    private String special_type;
    private String cover;
    private String big_cover;
    private String publish_time;
    private String type;
    private String pv_num;
    private String uv_num;
    private String vv_num;
    private String zan_num;
    private String comment_num;
    private List<HotcolumBean> column_info;
    private ExtDataBean ext_data;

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

    public ExtDataBean getExt_data() {
        return ext_data;
    }

    public void setExt_data(ExtDataBean ext_data) {
        this.ext_data = ext_data;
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
     * The Parcelable contract requires this field: the framework looks it up by name to rebuild
     * instances, so it must stay public static final and be named CREATOR.
     */
    public static final Creator<SpecialListBean1> CREATOR = new Creator<SpecialListBean1>() {
        @Override
        public SpecialListBean1 createFromParcel(Parcel in) {
            return new SpecialListBean1(in);
        }

        @Override
        public SpecialListBean1[] newArray(int size) {
            return new SpecialListBean1[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten strings and then the column list, in a fixed order that the Parcel constructor
     * mirrors. A field that neither method handles is not carried through parceling, so a new
     * field must be added to both, at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeString(big_cover);
        dest.writeString(publish_time);
        dest.writeString(pv_num);
        dest.writeString(uv_num);
        dest.writeString(vv_num);
        dest.writeString(zan_num);
        dest.writeString(comment_num);
        // writeList stores each element together with its type, so HotcolumBean elements must be a
        // type a Parcel can write, or writing throws.
        dest.writeList(column_info);
    }

    /**
     * No-argument constructor used when the bean is filled field by field through the setters.
     */
    public SpecialListBean1() {
    }

    protected SpecialListBean1(Parcel in) {
        this.uuid = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.big_cover = in.readString();
        this.publish_time = in.readString();
        this.pv_num = in.readString();
        this.uv_num = in.readString();
        this.vv_num = in.readString();
        this.zan_num = in.readString();
        this.comment_num = in.readString();
        // readList adds items into a list it is given rather than returning a new one, so an empty
        // ArrayList is created first.
        this.column_info = new ArrayList<>();
        in.readList(this.column_info, HotcolumBean.class.getClassLoader());

    }
}
