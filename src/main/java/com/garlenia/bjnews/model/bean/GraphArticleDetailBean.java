/*
 * Holds one gallery as plain fields with a getter and setter each; nothing is parsed or checked,
 * so counts and flags stay text and any field may be null.
 */
package com.garlenia.bjnews.model.bean;

import java.util.List;

/**
 * A picture gallery ("图说"): its pictures in content, the like state is_praise ("1" liked), and its comments.
 */
public class GraphArticleDetailBean {

    private String title;
    private String head_author;
    private String publish_time;
    private String publish_timestamp;
    /**
     * A String flag: test it with "1".equals(...), which also copes with null.
     */
    private String is_praise;
    /**
     * Counts are kept as text, so raising one means parsing first, e.g. "12" to 12, then 13 stored
     * back as "13".
     */
    private String zan_num;
    private String comment_num;
    private String share_url;
    /**
     * content keeps the order it was set with; the getter returns the stored list itself, not a
     * copy.
     */
    private List<GraphArticleDetailListBean> content;
    /**
     * Holds one CommentsBean object, not a list.
     */
    private CommentsBean comment_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHead_author() {
        return head_author;
    }

    public void setHead_author(String head_author) {
        this.head_author = head_author;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getPublish_timestamp() {
        return publish_timestamp;
    }

    public void setPublish_timestamp(String publish_timestamp) {
        this.publish_timestamp = publish_timestamp;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public List<GraphArticleDetailListBean> getContent() {
        return content;
    }

    public void setContent(List<GraphArticleDetailListBean> content) {
        this.content = content;
    }

    public CommentsBean getComment_list() {
        return comment_list;
    }

    public void setComment_list(CommentsBean comment_list) {
        this.comment_list = comment_list;
    }
}
