/*
 * Row entity for a multi-item list, carrying an item type, a span size and at most one of two
 * payload beans. Each constructor sets one payload or none and leaves the others null, so readers
 * must use the getter that matches how the row was built. TEXT and GRID name the type values 1 and
 * 2, though any int is accepted.
 */
package com.garlenia.bjnews.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MySubscriptionMultiItemEntity implements MultiItemEntity {
    public static final int TEXT = 1;
    public static final int GRID = 2;

    private int itemType;

    /**
     * Stored unchecked, so zero or negative values pass straight through to getSpanSize.
     */
    private int spanSize;

    private HotcolumBean hotcolumBean;

    private HotcolumFristBean hotcolumFristBean;

    public HotcolumFristBean getHotcolumFristBean() {
        return hotcolumFristBean;
    }

    public MySubscriptionMultiItemEntity(int itemType, int spanSize, HotcolumBean hotcolumBean) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.hotcolumBean = hotcolumBean;

    }
    public MySubscriptionMultiItemEntity(int itemType, int spanSize, HotcolumFristBean hotcolumFristBean) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.hotcolumFristBean = hotcolumFristBean;
    }
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setHotcolumFristBean(HotcolumFristBean hotcolumFristBean) {
        this.hotcolumFristBean = hotcolumFristBean;
    }

    public HotcolumBean getHotcolumBean() {
        return hotcolumBean;
    }

    public void setHotcolumBean(HotcolumBean hotcolumBean) {
        this.hotcolumBean = hotcolumBean;
    }

    public MySubscriptionMultiItemEntity(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

}
