/*
 * Serializable holder for one comment: ids, text, author details and counters as strings, plus a
 * reply_list of the same type, so a comment can carry its replies as a tree. Equality rests on
 * comm_uuid alone. hashCode returns one constant for every instance, which keeps equal objects on
 * equal hashes. getZan and setZan read and write the same zan_num field as getZan_num and
 * setZan_num. Counts such as zan_num and re_num are strings, so callers must convert them before
 * doing arithmetic.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;
import java.util.List;

public class CommentListBean implements Serializable {

    private String comm_id;
    private String comm_uuid;
    private String media_uuid;
    private String media_type;
    private String content;
    private String user_uuid;
    private String user_name;
    private String head_image;
    private String add_time;
    private String status;
    private String zan_num;
    private String re_num;
    private String join_jing_time;
    /**
     * Its elements are CommentListBean too, so replies can nest to any depth. The list is null
     * until set.
     */
    private List<CommentListBean> reply_list;

    /**
     * An int flag, kept apart from the string counters; it stays 0 when never set.
     */
    private int is_zan;

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    private  String data_from;
    public String getParent_uuid() {
        return parent_uuid;
    }

    public void setParent_uuid(String parent_uuid) {
        this.parent_uuid = parent_uuid;
    }

    private  String parent_uuid;
    /**
     * 根评论uuid
     */
    public String getRoot_uuid() {
        return root_uuid;
    }

    public void setRoot_uuid(String root_uuid) {
        this.root_uuid = root_uuid;
    }

    private  String root_uuid;
    /**
     * 被@的user_uuid
     */
    public String getAt_user_uuid() {
        return at_user_uuid;
    }

    public void setAt_user_uuid(String at_user_uuid) {
        this.at_user_uuid = at_user_uuid;
    }

    public String getAt_user_name() {
        return at_user_name;
    }

    public void setAt_user_name(String at_user_name) {
        this.at_user_name = at_user_name;
    }

    private  String at_user_uuid;
    /**
     * 被@的用户昵称
     */
    private  String at_user_name;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Explicitly starts at 0; nothing in the class changes it except setSort.
     */
    private int sort=0;


    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    private  String  is_top;

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public List<CommentListBean> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<CommentListBean> reply_list) {
        this.reply_list = reply_list;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public String getComm_id() {
        return comm_id;
    }

    public void setComm_id(String comm_id) {
        this.comm_id = comm_id;
    }

    public String getComm_uuid() {
        return comm_uuid;
    }

    public void setComm_uuid(String comm_uuid) {
        this.comm_uuid = comm_uuid;
    }

    public String getMedia_uuid() {
        return media_uuid;
    }

    public void setMedia_uuid(String media_uuid) {
        this.media_uuid = media_uuid;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A second accessor pair over zan_num: a value written through setZan is seen by getZan_num,
     * and the reverse also holds.
     */
    public String getZan() {
        return zan_num;
    }

    public void setZan(String zan_num) {
        this.zan_num = zan_num;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    private String pid;//父评论id

    public String getJoin_jing_time() {
        return join_jing_time;
    }

    public void setJoin_jing_time(String join_jing_time) {
        this.join_jing_time = join_jing_time;
    }

    public String getRe_num() {
        return re_num;
    }

    public void setRe_num(String re_num) {
        this.re_num = re_num;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // CommentListBean.
        if (getClass() != obj.getClass()) {
            return false;
        }
        // An instance whose comm_uuid is null equals nothing but itself, because the identity
        // check above has already returned. Two different objects with null uuids are therefore
        // unequal.
        if (comm_uuid == null) {
            return false;
        } else if (!comm_uuid.equals(((CommentListBean) obj).comm_uuid)) {
            return false;
        }
        // Reached only when both uuids hold equal text. For example, two beans built separately
        // with comm_uuid "a1" are equal even if every other field differs.
        return true;
    }
    @Override
    public int hashCode() {
        // Every instance returns 521, so objects that are equal by comm_uuid always share a hash.
        // In a HashSet or HashMap all entries fall into one bucket, and lookups compare entries
        // with equals one by one.
        return 521;
    }
}
