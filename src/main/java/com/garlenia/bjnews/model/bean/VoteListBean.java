/*
 * Represents one vote question with its counts, timestamps and option list. It derives a display
 * code from three inputs: whether voting is finished, whether has_image equals "2", and whether
 * any option is already balloted. isVoted is tracked separately and does not affect that code.
 * Counts are left as unparsed Strings.
 */
package com.garlenia.bjnews.model.bean;

import java.util.List;

public class VoteListBean  {

    private boolean isVoted=false;//是否已经被选择
    private boolean isFininshed;

    public boolean isVoted() {
        return isVoted;
    }

    public void setVoted(boolean voted) {
        isVoted = voted;
    }

    public boolean isFininshed() {
        return isFininshed;
    }

    public void setFininshed(boolean fininshed) {
        isFininshed = fininshed;
    }

    /**
     * Returns 1 or 2 when has_image is "2", and 3 or 4 otherwise; the higher code of each pair
     * means the question is finished or some option has is_ballot "1". Example: unfinished,
     * has_image "1", options with is_ballot "0" then "1": the loop stops at index 1, so the method
     * returns 4.
     */
    public int getItemType(){
        // A finished question skips the option scan entirely, so option_list may be null here
        // without error.
        if(isFininshed){
            if("2".equals(has_image)){
                return 2;
            }else{
                return 4;
            }
        }else{
            if("2".equals(has_image)){
                boolean isChecked=false;
                // This branch runs only when voting is unfinished. option_list must be non-null
                // here or size() throws NullPointerException, and an empty list finds no checked
                // option, so the result is 1 (or 3 in the branch below).
                for(int i=0;i<option_list.size();i++){
                    if("1".equals(option_list.get(i).getIs_ballot())){
                        isChecked=true;
                        break;
                    }
                }
                if(isChecked){
                    return 2;
                }else{
                    return 1;
                }
            }else{
                boolean isChecked=false;
                for(int i=0;i<option_list.size();i++){
                    if("1".equals(option_list.get(i).getIs_ballot())){
                        isChecked=true;
                        break;
                    }
                }
                if(isChecked){
                    return 4;
                }else{
                    return 3;
                }
            }
        }
    }
    private String q_id;
    private String ballot_id;
    private String has_image;
    private String select_num;
    private String person_num;
    private String person_no_login_num;
    private String person_login_num;
    private String add_time;
    private String q_title;
    /**
     * The is_ballot values of these elements feed getItemType. The getter returns this same list
     * rather than a copy.
     */
    private List<OptionListBean> option_list;

    public String getQ_id() {
        return q_id;
    }

    public void setQ_id(String q_id) {
        this.q_id = q_id;
    }

    public String getBallot_id() {
        return ballot_id;
    }

    public void setBallot_id(String ballot_id) {
        this.ballot_id = ballot_id;
    }

    public String getQ_title() {
        return q_title;
    }

    public void setQ_title(String q_title) {
        this.q_title = q_title;
    }

    public String getHas_image() {
        return has_image;
    }

    public void setHas_image(String has_image) {
        this.has_image = has_image;
    }

    public String getSelect_num() {
        return select_num;
    }

    public void setSelect_num(String select_num) {
        this.select_num = select_num;
    }

    public String getPerson_num() {
        return person_num;
    }

    public void setPerson_num(String person_num) {
        this.person_num = person_num;
    }

    public String getPerson_no_login_num() {
        return person_no_login_num;
    }

    public void setPerson_no_login_num(String person_no_login_num) {
        this.person_no_login_num = person_no_login_num;
    }

    public String getPerson_login_num() {
        return person_login_num;
    }

    public void setPerson_login_num(String person_login_num) {
        this.person_login_num = person_login_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }


    public List<OptionListBean> getOption_list() {
        return option_list;
    }

    public void setOption_list(List<OptionListBean> option_list) {
        this.option_list = option_list;
    }

}
