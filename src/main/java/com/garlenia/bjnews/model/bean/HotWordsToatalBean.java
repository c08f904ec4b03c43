/*
 * Serializable holder for a list of HotWordsListBean plus two int counters, max_select_num and
 * select_num. Nothing here keeps select_num within max_select_num or in step with the list size,
 * so callers must enforce those limits.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的热门关键词订阅
 */
public class HotWordsToatalBean implements Serializable {

    private int max_select_num;
    private List<HotWordsListBean> hot_words;
    private int select_num;

    public int getMax_select_num() {
        return max_select_num;
    }

    public void setMax_select_num(int max_select_num) {
        this.max_select_num = max_select_num;
    }

    public List<HotWordsListBean> getHot_words() {
        return hot_words;
    }

    public void setHot_words(List<HotWordsListBean> hot_words) {
        this.hot_words = hot_words;
    }

    public int getSelect_num() {
        return select_num;
    }

    public void setSelect_num(int select_num) {
        this.select_num = select_num;
    }
}
