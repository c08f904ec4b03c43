/*
 * Reports the constant item type 4, so the multi-item adapter picks the layout registered for 4.
 */
package com.garlenia.bjnews.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewsVideoListBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 4;
    }
}
