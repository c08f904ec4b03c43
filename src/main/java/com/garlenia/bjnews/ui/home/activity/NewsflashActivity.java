/*
 * Shows one quick-news item: it reads the item passed in the launching intent, fetches its detail
 * by uuid and fills the title, text and optional cover image. A page-view report for the same uuid
 * is sent alongside without touching the UI. The view fields are filled by the matching binding
 * class, and clicks arrive through onClick. A 404 result reveals the no-data panel, whose back
 * icon closes the screen.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.image.GlideImageLoader;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.NewsDetailBean;
import com.garlenia.bjnews.model.bean.NewsListInfoRowBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.widget.ScaleLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 快讯详情
 */
public class NewsflashActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvContent;
    ImageView ivImg;
    RelativeLayout rl_nodata;
    /**
     * Starts as an empty bean and is replaced from the intent extras in init; getData reads its
     * uuid, so init sets it before making that call.
     */
    private NewsListInfoRowBean mNewsflashListBean = new NewsListInfoRowBean();
    ScaleLayout slLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_newsflash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is requested, and the screen stays as laid out.
        if(bundle!=null){
            mNewsflashListBean = (NewsListInfoRowBean) bundle.getSerializable("mNewsflashListBean");
            getData();
            //pv
            HttpManager.getInstance().createReq(ApiStore.class).pv("bjnews","pv","article_detail","android",
                    mNewsflashListBean.getUuid()+"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new BaseNoUIObserver<Response>() {
                        @Override
                        public void onSuccess(Response responseBean, String msg) {
                        }
                    });

        }
    }

    /**
     * Both back icons just finish the activity; other ids reaching here are ignored.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_nodata_left:
                this.finish();
                break;
        }
    }

    /**
     * 获取快讯详情
     */
    private void getData() {
        // The loading indicator is dismissed in onFailure or onComplete, whichever ends the
        // stream.
        showLoading();
        HttpManager.getInstance()
                .createReq(ApiStore.class)
                .getKxDetailInfo(mNewsflashListBean.getUuid())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<NewsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Hands the subscription to the base activity's disposable tracking as
                        // well as the base observer.
                        addDisposable(d);
                    }

                    @Override
                    public void onResultCode(int resultCode) {
                        super.onResultCode(resultCode);
                        // Only 404 shows the no-data panel; other codes get just the base
                        // handling.
                        if(resultCode==404){
                            rl_nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSuccess(NewsDetailBean data, String msg) {
                        if (null != data) {
                            tvTitle.setText(data.getTitle());
                            tvContent.setText(data.getDesc());
                            // An empty or null cover hides the whole scaled container rather than
                            // leaving a blank image; otherwise Glide loads the cover into ivImg.
                            if (!TextUtils.isEmpty(data.getCover())) {
                                slLayout.setVisibility(View.VISIBLE);
                                GlideImageLoader.loadImage(mContext, data.getCover(), ivImg);
                            }else {
                                slLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        dismissLoading();
                        showToast(""+error.getMsg());
                        super.onFailure(error);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        super.onComplete();
                    }
                });
    }
}
