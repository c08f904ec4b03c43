/*
 * Implemented by callers to receive the bean and index of a clicked text banner entry.
 */
package com.garlenia.bjnews.widget.textbannerview;

import com.garlenia.bjnews.model.bean.NewsListInfoRowBean;

public interface ITextBannerItemClickListener {

    /**
     * TextBannerView条目被点击
     *
     * @param bean
     * @param position
     */
    void onItemClick(NewsListInfoRowBean bean, int position);
}
