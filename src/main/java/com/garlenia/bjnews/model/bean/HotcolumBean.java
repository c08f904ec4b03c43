package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

/**
 * A column of a channel. is_subscribe "1" means the user subscribed to it; every subscribe toggle reads it.
 */
public class HotcolumBean implements Serializable {

    private String channel_id;
    private String column_id;
    private String column_name;
    private String is_subscribe;
    private boolean checked;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(String is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Marks the column subscribed or not. is_subscribe follows, so the next toggle that reads it sends the
     * opposite action ("1" subscribed, "2" not, as the subscribe type).
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        this.is_subscribe = checked ? "1" : "2";
    }
}
