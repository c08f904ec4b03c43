package com.garlenia.bjnews.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One row of a news, video, column or search list. item_type picks the row layout of HomeNewslistAdapter
 * (1 normal ... 18 banner ad; 0 and 16 are local rows). type is the content type ("1" article, "2" video,
 * "3" special, "4" gallery, "6" live, "50"/"101" web page). A row shows row, or group for the video strip
 * (item_type 4) and the newsflash banner (item_type 5).
 * Two rows with the same row uuid are equal, so a list page can drop rows it already shows.
 */
public class NewsListInfoBean implements MultiItemEntity, Serializable {

    private int item_type;
    private String type;
    private NewsListInfoRowBean row;
    private List<NewsListInfoRowBean> group;
    private boolean isOnclieked = false; //标记是否点击过

    @Override
    public int getItemType() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public NewsListInfoRowBean getRow() {
        return row;
    }

    public void setRow(NewsListInfoRowBean row) {
        this.row = row;
    }

    public List<NewsListInfoRowBean> getGroup() {
        return group;
    }

    public void setGroup(List<NewsListInfoRowBean> group) {
        this.group = group;
    }

    public boolean isOnclieked() {
        return isOnclieked;
    }

    public void setOnclieked(boolean onclieked) {
        isOnclieked = onclieked;
    }

    private String rowUuid() {
        return row == null ? null : row.getUuid();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewsListInfoBean)) {
            return false;
        }
        String uuid = rowUuid();
        return uuid != null && uuid.equals(((NewsListInfoBean) o).rowUuid());
    }

    @Override
    public int hashCode() {
        String uuid = rowUuid();
        return uuid == null ? System.identityHashCode(this) : uuid.hashCode();
    }
}
