/*
 * Opens a screen with seven fixed service panels and a back button. Tapping a panel builds a
 * ShareModel and a Bundle that describe one web page, then hands them to the inherited readyGo
 * together with WebShowActivity. The layout comes from getContentViewId, and
 * ZhengwuMediaActivity_ViewBinding fills the view fields. That binding must run before init,
 * because init dereferences every field. The listeners share no state: each tap creates fresh
 * objects, and the seven panel handlers differ only in their title text and target URL.
 */
package com.garlenia.bjnews.ui.myservice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;

public class ZhengwuMediaActivity extends BaseActivity {
    /**
     * Back arrow in the header. Its listener only calls finish, so it closes this screen without
     * setting a result.
     */
    @BindView(R.id.iv_left)
    ImageView iv_left;


    /**
     * One panel per service page. Each must exist in the layout under the matching id, because the
     * binding class looks every one up as a required view of exactly this type.
     */
    @BindView(R.id.ly_zhengwu_tab1)
    LinearLayout ly_zhengwu_tab1;
    @BindView(R.id.ly_zhengwu_tab2)
    LinearLayout ly_zhengwu_tab2;
    @BindView(R.id.ly_zhengwu_tab3)
    LinearLayout ly_zhengwu_tab3;
    @BindView(R.id.ly_zhengwu_tab4)
    LinearLayout ly_zhengwu_tab4;
    @BindView(R.id.ly_zhengwu_tab5)
    LinearLayout ly_zhengwu_tab5;
    @BindView(R.id.ly_zhengwu_tab6)
    LinearLayout ly_zhengwu_tab6;
    @BindView(R.id.ly_zhengwu_tab7)
    LinearLayout ly_zhengwu_tab7;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhengwu_media;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ly_zhengwu_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel=new ShareModel();
                Bundle bundle = new Bundle();
                mShareModel.setTitle("办事指南");
                mShareModel.setDesc("办事指南");
                // Title and description get the same text, and the uuid is "12" in all seven
                // handlers. The uuid therefore does not tell the pages apart; only the title and
                // URL do.
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/bszn/bszn_List.html");
                // ShareAble is false for every panel, yet the model still travels in the bundle.
                // The URL is written twice, once in the model and once under "url", so both copies
                // must be edited together or they will disagree.
                bundle.putBoolean("ShareAble", false);
                bundle.putSerializable("mShareModel", mShareModel);
                bundle.putString("title","办事指南");
                bundle.putString("url","http://dczwfw.bjdch.gov.cn:8080/WeChat/bszn/bszn_List.html");
                // Called only after every key is in place; the bundle is complete when readyGo
                // receives it.
                readyGo(WebShowActivity.class, bundle);
            }
        });
        // Same steps as the first panel with a different title and URL. A new panel must copy
        // every put call, because a key left out reaches the receiver as absent.
        ly_zhengwu_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel=new ShareModel();
                Bundle bundle = new Bundle();
                mShareModel.setTitle("进度查询");
                mShareModel.setDesc("进度查询");
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/jdcx/index.html");
                bundle.putBoolean("ShareAble", false);
                bundle.putSerializable("mShareModel", mShareModel);
                bundle.putString("title","进度查询");
                bundle.putString("url","http://dczwfw.bjdch.gov.cn:8080/WeChat/jdcx/index.html");
                readyGo(WebShowActivity.class, bundle);
            }
        });

        ly_zhengwu_tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel=new ShareModel();
                Bundle bundle = new Bundle();
                mShareModel.setTitle("在线投诉");
                mShareModel.setDesc("在线投诉");
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/tszx/zxts.html");
                bundle.putBoolean("ShareAble", false);
                bundle.putSerializable("mShareModel", mShareModel);
                bundle.putString("title","在线投诉");
                bundle.putString("url","http://dczwfw.bjdch.gov.cn:8080/WeChat/tszx/zxts.html");
                readyGo(WebShowActivity.class, bundle);


            }
        });

        ly_zhengwu_tab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel=new ShareModel();
                Bundle bundle = new Bundle();
                mShareModel.setTitle("在线评价");
                mShareModel.setDesc("在线评价");
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/zxpj/index.html");
                bundle.putBoolean("ShareAble", false);
                bundle.putSerializable("mShareModel", mShareModel);
                bundle.putString("title","在线评价");
                bundle.putString("url","http://dczwfw.bjdch.gov.cn:8080/WeChat/zxpj/index.html");
                readyGo(WebShowActivity.class, bundle);
            }
        });

        ly_zhengwu_tab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel=new ShareModel();
                Bundle bundle = new Bundle();
                mShareModel.setTitle("政务公告");
                mShareModel.setDesc("政务公告");
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/gkgs/ChannelList.html");
                bundle.putBoolean("ShareAble", false);
                bundle.putSerializable("mShareModel", mShareModel);
                bundle.putString("title","政务公告");
                bundle.putString("url","http://dczwfw.bjdch.gov.cn:8080/WeChat/gkgs/ChannelList.html");
                readyGo(WebShowActivity.class, bundle);
            }
        });
        ly_zhengwu_tab6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel=new ShareModel();
                Bundle bundle = new Bundle();
                mShareModel.setTitle("政策服务");
                mShareModel.setDesc("政策服务");
                mShareModel.setUuid("12");
                // This page and the seventh panel's share one address and differ only in the value
                // of the name query parameter. That value is already percent-encoded and goes into
                // the URL exactly as written, so it has to stay encoded.
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/gkgs/ContentList.html?name=%E6%94%BF%E7%AD%96%E6%9C%8D%E5%8A%A1%E5%8C%85");
                bundle.putBoolean("ShareAble", false);
                bundle.putSerializable("mShareModel", mShareModel);
                bundle.putString("title","政策服务");
                bundle.putString("url","http://dczwfw.bjdch.gov.cn:8080/WeChat/gkgs/ContentList.html?name=%E6%94%BF%E7%AD%96%E6%9C%8D%E5%8A%A1%E5%8C%85");
                readyGo(WebShowActivity.class, bundle);
            }
        });
        // Last panel; like the sixth, it reuses the same page with another name value.
        ly_zhengwu_tab7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel=new ShareModel();
                Bundle bundle = new Bundle();
                mShareModel.setTitle("电话咨询");
                mShareModel.setDesc("电话咨询");
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/gkgs/ContentList.html?name=%E5%92%A8%E8%AF%A2%E7%94%B5%E8%AF%9D");
                bundle.putBoolean("ShareAble", false);
                bundle.putSerializable("mShareModel", mShareModel);
                bundle.putString("title","电话咨询");
                bundle.putString("url","http://dczwfw.bjdch.gov.cn:8080/WeChat/gkgs/ContentList.html?name=%E5%92%A8%E8%AF%A2%E7%94%B5%E8%AF%9D");
                readyGo(WebShowActivity.class, bundle);
            }
        });
    }

}
