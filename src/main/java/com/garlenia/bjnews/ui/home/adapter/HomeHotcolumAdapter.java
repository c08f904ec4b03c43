/*
 * Binds each HotcolumBean to a column-name label, theme-coloured when checked and grey otherwise.
 * Tapping a label opens AllPopularColumnActivity with the bean under "mHotcolumBean". Unlike
 * HomeAllcolumAdapter, this launch keeps the current screen open, so back returns to this list.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.HotcolumBean;
import com.garlenia.bjnews.ui.home.activity.AllPopularColumnActivity;
import com.garlenia.bjnews.widget.AutofitTextView;

import java.util.List;

public class HomeHotcolumAdapter extends BaseQuickAdapter<HotcolumBean, BaseViewHolder> {
    public HomeHotcolumAdapter(@LayoutRes int layoutResId, List<HotcolumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HotcolumBean item) {
        helper.setText(R.id.tv_hotcolum_name, item.getColumn_name());
        AutofitTextView tv = helper.getView(R.id.tv_hotcolum_name);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("mHotcolumBean", item);
                readyGo(AllPopularColumnActivity.class, bundle);
            }
        });

        // Both branches set a colour, so a recycled label never keeps a previous row's colour.
        if (item.isChecked()) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_themecolor));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
        }
    }

    private void addsub(TextView textView, HotcolumBean item) {
        item.setChecked(true);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_themecolor));
    }


    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * A null bundle launches the screen with no extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
        // The transition override follows startActivity directly; a non-Activity context gets the
        // default animation.
        if (mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(R.anim.bjnews_activity_forward_enter, R.anim.bjnews_activity_forward_exit);
        }
    }

}
