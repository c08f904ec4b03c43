/*
 * Reports the fixed item type 6 to the multi-item adapter, which uses it to pick a row layout.
 */
package com.garlenia.bjnews.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewsBigImageBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 6;
    }
}
