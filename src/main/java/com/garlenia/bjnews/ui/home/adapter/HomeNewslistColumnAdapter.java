/*
 * Shows a news item's column tag as one clickable text and opens that column's detail screen on
 * tap. getItemCount caps the list at one row, so only the first column in the data is ever bound,
 * and convert also hides the text at any position other than 0. readyGo builds the Intent, copies
 * the bundle into it and applies the forward transition when the context is an Activity.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.HotcolumBean;
import com.garlenia.bjnews.ui.home.activity.AllPopularColumnActivity;

import java.util.List;

public class HomeNewslistColumnAdapter extends BaseQuickAdapter<HotcolumBean, BaseViewHolder> {

    public HomeNewslistColumnAdapter(int layoutResId, @Nullable List<HotcolumBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // Any non-empty list gives one row: for example, three columns still return 1. A null or
        // empty list returns 0.
        return (mData==null||mData.size()==0) ?0: 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HotcolumBean item) {

        final TextView textView = helper.getView(R.id.tv_form_newscom);

        if(helper.getAdapterPosition()==0){
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getColumn_name());
        }else{
            textView.setVisibility(View.GONE);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转对应栏目二级详情
                Bundle bundle = new Bundle();
                // The whole bean is passed under the key "mHotcolumBean", so the target activity
                // must read it back with that key and HotcolumBean must stay Serializable.
                bundle.putSerializable("mHotcolumBean", item);
                readyGo(AllPopularColumnActivity.class, bundle);
            }
        });
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
        // The transition can only be overridden on an Activity. With any other context, the screen
        // opens with the default animation.
        if (mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(R.anim.bjnews_activity_forward_enter,
                    R.anim.bjnews_activity_forward_exit);
        }
    }
}
