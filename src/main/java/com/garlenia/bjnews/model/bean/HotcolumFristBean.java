/*
 * Groups a channel's name with the list of its columns; the getter hands back the stored list
 * itself, so edits to it change this bean.
 */
package com.garlenia.bjnews.model.bean;

import java.util.List;

public class HotcolumFristBean {

    private String channel_name;
    private List<HotcolumBean> column;

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public List<HotcolumBean> getColumn() {
        return column;
    }

    public void setColumn(List<HotcolumBean> column) {
        this.column = column;
    }
}
