/*
 * Holds one option entry: server ids, title, subtitle, image, a total count and an is_ballot flag,
 * all as strings, plus a local isChecked boolean. Each field is a plain getter and setter pair
 * with no checks.
 */
package com.garlenia.bjnews.model.bean;

public class OptionListBean {

    private String id;
    private String q_id;
    private String title;
    private String image;
    /**
     * total_ballot_num and is_ballot are Strings, so parse the count before arithmetic and compare
     * the flag as text.
     */
    private String total_ballot_num;
    private String is_ballot;
    private String sub_title;
    /**
     * isChecked defaults to false and is separate from is_ballot, so setting one never updates the
     * other.
     */
    private boolean isChecked;
    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQ_id() {
        return q_id;
    }

    public void setQ_id(String q_id) {
        this.q_id = q_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTotal_ballot_num() {
        return total_ballot_num;
    }

    public void setTotal_ballot_num(String total_ballot_num) {
        this.total_ballot_num = total_ballot_num;
    }

    public String getIs_ballot() {
        return is_ballot;
    }

    public void setIs_ballot(String is_ballot) {
        this.is_ballot = is_ballot;
    }
}
