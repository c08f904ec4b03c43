/*
 * Renders a mixed subscription list where type 1 rows show a channel heading and type 2 rows show
 * a tappable column name. The constructor maps each type to a layout. A row's type decides which
 * bean is read: getHotcolumFristBean for headings, getHotcolumBean for columns. Tapping a column
 * opens AllPopularColumnActivity with that column's bean under "mHotcolumBean" and leaves this
 * screen open.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.MySubscriptionMultiItemEntity;
import com.garlenia.bjnews.ui.home.activity.AllPopularColumnActivity;

import java.util.List;

public class HomeMySubscriptionsNewAdapter extends BaseMultiItemQuickAdapter<MySubscriptionMultiItemEntity, BaseViewHolder> {
    public HomeMySubscriptionsNewAdapter(List<MySubscriptionMultiItemEntity> data) {
        super(data);
        // Only types 1 and 2 are mapped to layouts here.
        addItemType(1, R.layout.item_mysubscriptions_frist);
        addItemType(2, R.layout.item_mysubcolum);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySubscriptionMultiItemEntity item) {
        // The switch uses the holder's view type, which comes from the entity's item type; any
        // other value binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_hotcolum_first_name, item.getHotcolumFristBean().getChannel_name());
                break;
            case 2:
                helper.setText(R.id.tv_hotcolum_name, item.getHotcolumBean().getColumn_name());
                final TextView tv = helper.getView(R.id.tv_hotcolum_name);

                // Both branches set a colour, so a recycled column row never keeps an earlier
                // row's colour.
                if (item.getHotcolumBean().isChecked()) {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_themecolor));
                } else {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
                }

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The column bean is read from the captured entity when the tap happens.
                        bundle.putSerializable("mHotcolumBean", item.getHotcolumBean());
                        readyGo(AllPopularColumnActivity.class, bundle);
                    }
                });
                break;
            default:
                break;
        }
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // The animation override follows startActivity directly; a non-Activity context gets the
        // default transition.
        mContext.startActivity(intent);
        if (mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(R.anim.bjnews_activity_forward_enter, R.anim.bjnews_activity_forward_exit);
        }
    }

}
