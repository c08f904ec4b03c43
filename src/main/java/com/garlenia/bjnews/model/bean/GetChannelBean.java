/*
 * Serializable holder for a list of NewscolumBean channels and the last_update_time string that
 * came with it. The list is kept by reference and is null until set.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;
import java.util.List;

public class GetChannelBean implements  Serializable {

    private String last_update_time;
    private List<NewscolumBean> channel;

    public String getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    public List<NewscolumBean> getChannel() {
        return channel;
    }

    public void setChannel(List<NewscolumBean> channel) {
        this.channel = channel;
    }

}
