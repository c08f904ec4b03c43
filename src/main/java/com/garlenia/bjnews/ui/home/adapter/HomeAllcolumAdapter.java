/*
 * Binds each HotcolumBean to a column-name label, theme-coloured when the bean is checked and grey
 * otherwise. Tapping a label opens AllPopularColumnActivity with the bean under "mHotcolumBean",
 * then finishes the current screen. The column screen therefore replaces the one that shows this
 * list.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.HotcolumBean;
import com.garlenia.bjnews.ui.home.activity.AllPopularColumnActivity;
import com.garlenia.bjnews.widget.AutofitTextView;

import java.util.List;

public class HomeAllcolumAdapter extends BaseQuickAdapter<HotcolumBean, BaseViewHolder> {
    public HomeAllcolumAdapter(@LayoutRes int layoutResId, List<HotcolumBean> data) {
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

        // Both branches set a colour, so a recycled label never keeps the previous row's colour.
        if (item.isChecked()) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_themecolor));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
        }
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
        // Unlike the other adapters' readyGo, this one needs mContext to be a BaseActivity. It
        // finishes that screen right after starting the new one, so back from the column screen
        // does not return here.
        mContext.startActivity(intent);
        ((BaseActivity) mContext).finish();
        if (mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(R.anim.bjnews_activity_forward_enter, R.anim.bjnews_activity_forward_exit);
        }
    }

}
