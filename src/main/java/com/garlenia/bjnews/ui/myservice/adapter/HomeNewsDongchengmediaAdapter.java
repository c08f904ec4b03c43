/*
 * Binds DongchengmediaBean items to rows that show a round avatar, a name and a marker view. The
 * constructor flag is kept in iswoyaobanshi and decides, for each row, whether the marker depends
 * on the row's position. The avatar is loaded from the bean's image address through
 * GlideImageLoader.
 */
package com.garlenia.bjnews.ui.myservice.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.image.GlideImageLoader;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.DongchengmediaBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeNewsDongchengmediaAdapter extends BaseQuickAdapter<DongchengmediaBean, BaseViewHolder>{
    /**
     * When false, every row shows the marker. It is set once in the constructor and never changed
     * afterwards.
     */
    boolean iswoyaobanshi=false;
    public HomeNewsDongchengmediaAdapter(List<DongchengmediaBean> lists,boolean wodetubiao){
        super(R.layout.item_newslist_dongchengitem, lists);
        iswoyaobanshi=wodetubiao;

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DongchengmediaBean bean) {
        CircleImageView iv_mediaimg = viewHolder.getView(R.id.circle_image_header);
        TextView tv_mediatype = viewHolder.getView(R.id.tv_mediatype);
        View iv_weibo = viewHolder.getView(R.id.iv_weibo);
        viewHolder.getView(R.id.iv_right);
        // In this mode only items past position 11 show the marker
        if(iswoyaobanshi){
            // Positions are zero-based, so the marker appears from the thirteenth row on. A row
            // with no adapter position yet reports -1 and stays hidden.
            if( viewHolder.getAdapterPosition()>11){
                iv_weibo.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the marker's space, so rows stay aligned whether or not the
                // marker is shown.
                iv_weibo.setVisibility(View.INVISIBLE);
            }

        }else{
            iv_weibo.setVisibility(View.VISIBLE);
        }


        // Because of the concatenation, a null name is shown as the text "null".
        tv_mediatype.setText(bean.getName()+"");
        GlideImageLoader.loadImage(mContext, bean.getHeadimager(), iv_mediaimg,true);
    }

}
