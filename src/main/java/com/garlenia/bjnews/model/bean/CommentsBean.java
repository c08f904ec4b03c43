/*
 * Serializable holder pairing one LastCommentBean with a list of hot comments. Both are stored by
 * reference and stay null until set, so readers should check each for null before use.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;
import java.util.List;

public class CommentsBean  implements Serializable {

    private LastCommentBean last_comment;
    private List<CommentListBean> hot_comment;

    public LastCommentBean getLast_comment() {
        return last_comment;
    }

    public void setLast_comment(LastCommentBean last_comment) {
        this.last_comment = last_comment;
    }

    public List<CommentListBean> getHot_comment() {
        return hot_comment;
    }

    public void setHot_comment(List<CommentListBean> hot_comment) {
        this.hot_comment = hot_comment;
    }

}
