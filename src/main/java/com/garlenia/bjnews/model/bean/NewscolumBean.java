package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

/**
 * A home channel. checked: shown as a tab; it starts true, so a channel the server or the app builds without
 * the flag is shown. cancleable: the user may hide it.
 */
public class NewscolumBean implements Serializable {

    private String channel_id;
    private String channel_name;
    private boolean checked = true;
    private boolean cancleable;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCancleable() {
        return cancleable;
    }

    public void setCancleable(boolean cancleable) {
        this.cancleable = cancleable;
    }
}
