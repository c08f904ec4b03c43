/*
 * Reports the constant item type 3, so the multi-item adapter picks the layout registered for 3.
 */
package com.garlenia.bjnews.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SpecialBean implements MultiItemEntity {
//专题
    @Override
    public int getItemType() {
        return 3;
    }
}
