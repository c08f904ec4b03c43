/*
 * Each method returns the default layout resource id for one WkhStateLayout state.
 */
package com.garlenia.bjnews.widget.statelayout;

/**
 * 提供自定义的 状态 布局
 */
public interface StateLayoutFactory {

    public int getLoading();

    public int getNeterr();

    public int getDataEmpty();

    public int getNormalMsg();

}
