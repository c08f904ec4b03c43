/*
 * Reports the constant item type 16, so the multi-item adapter picks the layout registered for 16.
 */
package com.garlenia.bjnews.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NpcBean implements MultiItemEntity {
    //两会专题
    @Override
    public int getItemType() {
        return 16;
    }
}
