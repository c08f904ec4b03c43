/*
 * List entity with no data, whose getItemType always returns the fixed value 17.
 */
package com.garlenia.bjnews.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Dongcheng1Bean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 17;
    }
}
