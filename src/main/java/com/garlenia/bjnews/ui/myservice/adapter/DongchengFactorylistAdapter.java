/*
 * Shows a list of FactoryBean items, one row each, with only the bean's name put into the row's
 * text view. The list given to the constructor becomes the adapter's data.
 */
package com.garlenia.bjnews.ui.myservice.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.FactoryBean;

import java.util.List;

public class DongchengFactorylistAdapter extends BaseQuickAdapter<FactoryBean, BaseViewHolder>{

    public DongchengFactorylistAdapter(List<FactoryBean> lists) {
        super(R.layout.item_newslist_factoryitem, lists);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FactoryBean bean) {
        TextView tv_medianame = viewHolder.getView(R.id.tv_medianame);
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        tv_medianame.setText(bean.getName()+"");
    }

}
