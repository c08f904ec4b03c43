/*
 * Binds module names into grid cells whose background depends on the isNPC flag, and offers
 * readyGo helpers that start an activity from the adapter's context. The flag is fixed by the
 * two-argument constructor or changed by setNPC; setNPC does not rebind cells that are already
 * shown.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.SpecialListBean;

import java.util.List;

public class SpecialModelGridAdapter extends BaseQuickAdapter<SpecialListBean, BaseViewHolder> {

    /**
     * Starts false, and the one-argument constructor leaves it that way.
     */
    private boolean isNPC=false;

    public SpecialModelGridAdapter(List<SpecialListBean> data) {
        super(R.layout.item_special_model, data);
    }

    public SpecialModelGridAdapter(@Nullable List<SpecialListBean> data, boolean npc) {
        super(R.layout.item_special_model, data);
        isNPC=npc;
    }

    public boolean isNPC() {
        return isNPC;
    }

    public void setNPC(boolean npc) {
        isNPC = npc;
    }


    @Override
    protected void convert(BaseViewHolder helper, SpecialListBean item) {

        TextView textView=helper.getView(R.id.tv_model_name);
        // Concatenation shows a null module name as the text null.
        textView.setText(""+item.getModule_name());
        // The flag belongs to the whole adapter, so every cell gets the same background.
        if (isNPC){
            textView.setBackgroundResource(R.drawable.bg_npcmodel_round);
        }else {
            textView.setBackgroundResource(R.drawable.selector_drawable_channelitem);
        }

    }
    /**
     * 带bundle跳转
     *
     * @param bundle bundle
     *               <p>
     *               {@link #readyGo(Class, Bundle)}
     */
    protected void readyGo(Class<?> cls, Bundle bundle) {
        // The intent is built from mContext, the context BaseQuickAdapter keeps for this adapter.
        Intent intent = new Intent(mContext, cls);
        // A null bundle starts the activity without extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
        // Only an Activity can override its pending transition, so for other contexts the forward
        // animation is skipped.
        if (mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(R.anim.bjnews_activity_forward_enter, R.anim.bjnews_activity_forward_exit);
        }
    }

    /**
     * 无intent传值
     *
     * @param cls 要转的activity显示名字
     *            {@link #readyGo(Class, Bundle)}
     */
    protected void readyGo(Class<?> cls) {
        // Delegates with a null bundle, so no extras are added.
        readyGo(cls, null);
    }
}
