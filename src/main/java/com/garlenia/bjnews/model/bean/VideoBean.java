/*
 * Describes one video item (id, type, cover, title, keyword, stream address, live status, publish
 * time, extra data, column info) and implements Parcelable so it can be passed between components.
 * writeToParcel and the protected Parcel constructor must handle the same fields in the same
 * order, because a Parcel holds only values, not names. isjumppostion is a plain flag with its own
 * getter and setter.
 */
package com.garlenia.bjnews.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoBean implements Parcelable {

    private String uuid;
    private ExtDataBean ext_data;
    private String type;
    private String cover;
    private String live_status;
    private String video_url;
    private String title;
    private String keyword;
    private String publish_time;
    private List<HotcolumBean> column_info;
    /**
     * This flag is kept in memory only: writeToParcel writes neither it nor column_info, so a
     * parceled copy starts with false and a null column list.
     */
    private boolean isjumppostion;

    public List<HotcolumBean> getColumn_info() {
        return column_info;
    }

    public void setColumn_info(List<HotcolumBean> column_info) {
        this.column_info = column_info;
    }

    public boolean isIsjumppostion() {
        return isjumppostion;
    }

    public void setIsjumppostion(boolean isjumppostion) {
        this.isjumppostion = isjumppostion;
    }

    public VideoBean() {
    }

    public ExtDataBean getExt_data() {
        return ext_data;
    }

    public void setExt_data(ExtDataBean ext_data) {
        this.ext_data = ext_data;
    }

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }


    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight strings and then ext_data, and the constructor reads them back in this exact
     * order. Inserting or reordering a write without changing the matching read shifts every later
     * value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(type);
        dest.writeString(cover);
        dest.writeString(title);
        dest.writeString(keyword);
        dest.writeString(video_url);
        dest.writeString(live_status);
        dest.writeString(publish_time);
        // writeParcelable stores the class name before the data, which lets readParcelable rebuild
        // the right ExtDataBean type. A null ext_data is written as a null marker and reads back
        // as null.
        dest.writeParcelable(ext_data, flags);
    }

    protected VideoBean(Parcel in) {
        this.uuid = in.readString();
        this.type = in.readString();
        this.cover = in.readString();
        this.title = in.readString();
        this.keyword = in.readString();
        this.video_url = in.readString();
        this.live_status = in.readString();
        this.publish_time = in.readString();
        // The class loader passed in must be able to load ExtDataBean, or reading fails with
        // BadParcelableException.
        this.ext_data = in.readParcelable(ExtDataBean.class.getClassLoader());
    }
}
