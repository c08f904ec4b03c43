package com.garlenia.bjnews.ui.hotwords.adapter;

import android.view.View;

/**
 * Callbacks from drag and swipe touch handling to the hot-word list.
 */
public interface HotwordItemTouchHelperAdapter {

    /**
     * 当Item移动的时候会调用此函数
     *
     * @param fromPosition
     * @param toPosition
     */
    void onItemMove(int fromPosition, int toPosition);


    /**
     * 当Item被侧划删除时候调用的方法
     *
     * @param position
     */
    void onItemDissmiss(View view, int position);



}
