/*
 * Mutable holder for one ballot: flags and labels kept as strings, plus a list of VoteListBean
 * questions. is_end is a String rather than a boolean, so callers compare its text. The class
 * itself checks none of the values.
 */
package com.garlenia.bjnews.model.bean;

import java.util.List;

public class BallotBean  {

    private String is_end;
    private String style;
    private String ballot_id;
    private String title;
    private String relate_uuid;
    /**
     * Stored and returned by reference and null until set, so callers that iterate it must check
     * for null first.
     */
    private List<VoteListBean> question_list;

    public String getIs_end() {
        return is_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public List<VoteListBean> getQuestion_list() {
        return question_list;
    }

    public void setQuestion_list(List<VoteListBean> question_list) {
        this.question_list = question_list;
    }

    public String getBallot_id() {
        return ballot_id;
    }

    public void setBallot_id(String ballot_id) {
        this.ballot_id = ballot_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRelate_uuid() {
        return relate_uuid;
    }

    public void setRelate_uuid(String relate_uuid) {
        this.relate_uuid = relate_uuid;
    }

}
