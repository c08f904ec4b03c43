/*
 * Carries one batch of comments as CommentListBean entries plus a total kept as a String, which
 * callers parse before counting or comparing.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;
import java.util.List;

public class LastCommentBean implements Serializable {

    private List<CommentListBean> data;
    private String total;

    public List<CommentListBean> getData() {
        return data;
    }

    public void setData(List<CommentListBean> data) {
        this.data = data;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
