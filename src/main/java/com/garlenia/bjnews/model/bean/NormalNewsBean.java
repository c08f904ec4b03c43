/*
 * Reports the constant item type 1, so the multi-item adapter picks the layout registered for 1.
 */
package com.garlenia.bjnews.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NormalNewsBean implements MultiItemEntity {
    //普通新闻
    @Override
    public int getItemType() {
        return 1;
    }
}
