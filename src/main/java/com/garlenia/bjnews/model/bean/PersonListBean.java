/*
 * Holds a person entry of four strings (name, head image, keyword, related URL) that can travel
 * through Android Parcels. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, and CREATOR ties them together when Android rebuilds an instance.
 */
package com.garlenia.bjnews.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonListBean implements Parcelable {
    private String user_name;
    private String head_image;
    private String keyword;
    private String relate_url;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRelate_url() {
        return relate_url;
    }

    public void setRelate_url(String relate_url) {
        this.relate_url = relate_url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in this order and the Parcel constructor reads them back in the same
        // order, so reordering only one side would swap values, for example name into head image.
        dest.writeString(this.user_name);
        dest.writeString(this.head_image);
        dest.writeString(this.keyword);
        dest.writeString(this.relate_url);
    }

    /**
     * The no-argument constructor leaves every field null until its setter runs.
     */
    public PersonListBean() {
    }

    /**
     * Parcel.writeString accepts null and readString returns it as null, so unset fields come back
     * null after a round trip.
     */
    protected PersonListBean(Parcel in) {
        this.user_name = in.readString();
        this.head_image = in.readString();
        this.keyword = in.readString();
        this.relate_url = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<PersonListBean> CREATOR = new Parcelable.Creator<PersonListBean>() {
        @Override
        public PersonListBean createFromParcel(Parcel source) {
            return new PersonListBean(source);
        }

        @Override
        public PersonListBean[] newArray(int size) {
            return new PersonListBean[size];
        }
    };
}
