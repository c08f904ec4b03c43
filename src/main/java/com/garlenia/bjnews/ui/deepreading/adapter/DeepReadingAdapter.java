/*
 * Binds DeepReadingBean items to list rows for BaseQuickAdapter. Each row shows a tag when the
 * item's type is "2". It loads the cover through an OssImageUtils variant chosen by image_type and
 * sets a matching ScaleLayout scale. It joins the title lines into one text, and the share icon
 * opens DeepReadingShareActivity with a scene transition on the image. The readyGo helpers start
 * other screens with an optional bundle and a center animation.
 */
package com.garlenia.bjnews.ui.deepreading.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.DeepReadingBean;
import com.garlenia.bjnews.ui.deepreading.activity.DeepReadingShareActivity;
import com.garlenia.bjnews.utils.OssImageUtils;
import com.garlenia.bjnews.widget.ScaleLayout;

import java.util.List;

public class DeepReadingAdapter extends BaseQuickAdapter<DeepReadingBean, BaseViewHolder> {

    /**
     * The first argument is the row layout resource handed to BaseQuickAdapter.
     */
    public DeepReadingAdapter(int authorsHomeItem, List<DeepReadingBean> dataBeanList) {
        super(authorsHomeItem, dataBeanList);
    }

    @Override
    protected void convert(BaseViewHolder holder, final DeepReadingBean item) {
        final ImageView iv_img = holder.getView(R.id.iv_img);
        final ImageView iv_share = holder.getView(R.id.iv_share);//分享
        final TextView tv_name = holder.getView(R.id.tv_name);//文字
        final TextView tv_tagshow = holder.getView(R.id.tv_tagshow);
        // Only the exact string "2" shows the tag; null or any other type hides it with GONE, so
        // it takes up no space.
        if ("2".equals(item.getType()))
            tv_tagshow.setVisibility(View.VISIBLE);
        else
            tv_tagshow.setVisibility(View.GONE);

        ScaleLayout sl_layout = holder.getView(R.id.sl_layout);//设置图片的长宽比
        // Types "1", "2" and "3" use imageHandle301168, imageHandle238168 and imageHandle168168
        // with scales 1.8, 1.4 and 1.0, and any other value is treated like "3"; the share screen
        // uses the same scales.
        switch (item.getImage_type()) {
            case "1":
                Glide
                        .with(mContext)
                        .load(OssImageUtils.imageHandle301168(item.getCover()))
                        .into(iv_img);
                sl_layout.setScale(1.8f);
                break;
            case "2":
                Glide
                        .with(mContext)
                        .load(OssImageUtils.imageHandle238168(item.getCover()))
                        .into(iv_img);
                sl_layout.setScale(1.4f);
                break;
            case "3":
                Glide
                        .with(mContext)
                        .load(OssImageUtils.imageHandle168168(item.getCover()))
                        .into(iv_img);
                sl_layout.setScale(1f);
                break;
            default:
                Glide
                        .with(mContext)
                        .load(OssImageUtils.imageHandle168168(item.getCover()))
                        .into(iv_img);
                sl_layout.setScale(1f);
                break;
        }
        // Empty title entries are skipped and the rest are joined with newlines, then the trailing
        // newline is removed. So ["A", "", "B"] becomes "A\nB", and a list of only empty entries
        // gives "".
        if ((item.getTitle() == null) || (item.getTitle().size() == 0))
            tv_name.setText("");
        else {
            StringBuffer tags = new StringBuffer();
            for (int i = 0; i < item.getTitle().size(); i++) {
                if (TextUtils.isEmpty(item.getTitle().get(i))) {
                    continue;
                }
                tags.append(item.getTitle().get(i)).append("\n");
            }
            if (tags.length() > 0)
                tv_name.setText("" + tags.deleteCharAt(tags.length() - 1).toString());
            else
                tv_name.setText("");
        }

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mIntent = new Intent(iv_img.getContext(), DeepReadingShareActivity.class);
                mIntent.putExtra("mDeepReadingBean", item);
                // The cast requires the row's context to be an Activity; iv_img is the shared
                // element named "sharedView", which the share screen reverses when it finishes.
                iv_img.getContext().startActivity(mIntent, ActivityOptions.makeSceneTransitionAnimation((Activity) iv_img.getContext(), iv_img, "sharedView").toBundle());

            }
        });

    }

    /**
     * 页面跳转
     */
    protected void readyGo(Class<?> clazz) {
        // Same as the two-argument form, with no extras.
        readyGo(clazz, null);
    }


    /**
     * 页面跳转
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
        // The center animations are applied only when the context is a BaseActivity; otherwise the
        // default transition plays.
        if (this.mContext instanceof BaseActivity) {
            ((BaseActivity) this.mContext).overridePendingTransition(R.anim.anim_center_in, R.anim.anim_center_out);
        }
    }

}
