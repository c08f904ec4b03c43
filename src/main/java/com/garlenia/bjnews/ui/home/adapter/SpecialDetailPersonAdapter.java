/*
 * Binds each PersonListBean to a row: the head image is loaded through GlideImageLoader into a
 * circular view, the user name becomes the title, and the keyword becomes the description.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.image.GlideImageLoader;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.PersonListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 专题详情页人物端
 */
public class SpecialDetailPersonAdapter extends BaseQuickAdapter<PersonListBean, BaseViewHolder> {

    public SpecialDetailPersonAdapter(@Nullable List<PersonListBean> data) {
        super(R.layout.item_special_detail_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonListBean item) {
        CircleImageView headerimg = helper.getView(R.id.civ_header);
        TextView tvtitle=helper.getView(R.id.tv_title);
        TextView tvdesc=helper.getView(R.id.tv_desc);


        // Uses the adapter's mContext from BaseQuickAdapter; the image is loaded for each bind, so
        // a recycled row receives the image of its new person.
        GlideImageLoader.loadImage(mContext,item.getHead_image(),headerimg);
        // A null name or keyword leaves the field empty, since TextView treats null text as empty.
        tvtitle.setText(item.getUser_name());
        tvdesc.setText(item.getKeyword());
    }
}
