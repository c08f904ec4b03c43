/*
 * Holder for extra item data (titles, sources, media URLs and keyword lists) that can travel
 * either as Serializable or as Parcelable. The Parcel route carries only six of the thirteen
 * fields: old_title, from_source, video_url, video_urls, image_urls and duration. The other seven
 * come back null after writeToParcel and the Parcel constructor. Serializable writes every
 * non-transient field, so the two routes differ in what survives.
 */
package com.garlenia.bjnews.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ExtDataBean implements Parcelable,Serializable {
    private  String tow_session;
 private String inner_cover;
 private  String size;
 private  String duration;

    private  String live_url;
    private  String vod_url;

    private  List<String> keyword;//信息点关键词
    private  String article_url;

    private String old_title;
    private String from_source;
    private  String video_url;
    private   List<String> video_urls;
    private   List<String>  image_urls;

    public String getTow_session() {
        return tow_session;
    }

    public void setTow_session(String tow_session) {
        this.tow_session = tow_session;
    }

    public String getInner_cover() {
        return inner_cover;
    }

    public void setInner_cover(String inner_cover) {
        this.inner_cover = inner_cover;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getVod_url() {
        return vod_url;
    }

    public void setVod_url(String vod_url) {
        this.vod_url = vod_url;
    }


    public List<String> getKeyword() {
        return keyword;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }
    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getOld_title() {
        return old_title;
    }

    public void setOld_title(String old_title) {
        this.old_title = old_title;
    }

    public String getFrom_source() {
        return from_source;
    }

    public void setFrom_source(String from_source) {
        this.from_source = from_source;
    }

    public List<String> getVideo_urls() {
        return video_urls;
    }

    public void setVideo_urls(List<String> video_urls) {
        this.video_urls = video_urls;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }

    public void setImage_urls(List<String> image_urls) {
        this.image_urls = image_urls;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in ExtDataBean(Parcel), because values are read
        // back by position, not by name. Adding a field here without the same change there shifts
        // every later value.
        dest.writeString(this.old_title);
        dest.writeString(this.from_source);
        dest.writeString(this.video_url);
        // writeStringList stores the list's size and then its items. A null list is written as a
        // marker, so createStringArrayList returns null for it.
        dest.writeStringList(this.video_urls);
        dest.writeStringList(this.image_urls);
        dest.writeString(this.duration);
    }

    public ExtDataBean() {
    }

    /**
     * Rebuilds the object from a Parcel in the same six-field order as writeToParcel. Fields not
     * written there keep their default of null.
     */
    protected ExtDataBean(Parcel in) {
        this.old_title = in.readString();
        this.from_source = in.readString();
        this.video_url = in.readString();
        // createStringArrayList builds a new ArrayList, so the rebuilt bean never shares its lists
        // with the sender.
        this.video_urls = in.createStringArrayList();
        this.image_urls = in.createStringArrayList();
        this.duration = in.readString();
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * The static CREATOR that the Android Parcel system needs to rebuild instances. newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<ExtDataBean> CREATOR = new Parcelable.Creator<ExtDataBean>() {
        @Override
        public ExtDataBean createFromParcel(Parcel source) {
            return new ExtDataBean(source);
        }

        @Override
        public ExtDataBean[] newArray(int size) {
            return new ExtDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }
}
