/*
 * Shows one article's detail page in a lazily loaded fragment. On first visibility it reads the
 * article bean from the arguments, sets up the web view, requests the article detail and sends a
 * page-view record. The detail reply fills the header, column row and description views, then
 * hands the HTML body to the web view. The reply is kept in newsTempDetailBean, which the later
 * column and subscribe taps read. Subscribing needs a stored login flag, and each UI request
 * passes its subscription to addDisposable.
 */
package com.garlenia.bjnews.ui.hotwords.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrovan.library.base.BaseLazyFragment;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.FiveMinuteBean;
import com.garlenia.bjnews.model.bean.HotcolumBean;
import com.garlenia.bjnews.model.bean.HtmlVideoinfo;
import com.garlenia.bjnews.model.bean.NewsDetailBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.ui.home.activity.AllPopularColumnActivity;
import com.garlenia.bjnews.ui.hotwords.activity.HotWordsDetailActivity;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.utils.MJavascriptInterface;
import com.garlenia.bjnews.utils.MyHtmlUtils;
import com.garlenia.bjnews.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HotwordDetailFragment extends BaseLazyFragment {
    @BindView(R.id.ly_gotocolumn)
    LinearLayout ly_gotocolumn;
    @BindView(R.id.tv_popular_column_name)
    TextView tv_popular_column_name;
    @BindView(R.id.tv_issub)
    TextView tv_issub;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_news_detail_title)
    TextView mTvTitle;
    @BindView(R.id.tv_person_info)
    TextView mTvPersonInfo;
    @BindView(R.id.tv_person_info_bottom)
    TextView mTvPersonInfoBottom;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.ly_desc)
    LinearLayout lyDesc;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @BindView(R.id.scroll_view)
    NestedScrollView mInnerScrollView;
    /**
     * Replaced by the bean taken from the arguments in onFirstVisibleToUser; only its uuid is read
     * afterwards.
     */
    private FiveMinuteBean mFiveMinuteBean = new FiveMinuteBean();
    /**
     * Article id used by both the detail request and the page-view request; it stays empty until
     * the arguments are read.
     */
    private String uuid = "";
    /**
     * Latest detail reply, starting as an empty bean; onClick and gotosub read its first column
     * entry, so they depend on a reply with column info having arrived.
     */
    private NewsDetailBean newsTempDetailBean = new NewsDetailBean();

    /**
     * Stores the bean under the key "mFiveMinuteBean", the same key onFirstVisibleToUser reads
     * back, so the two strings must stay equal.
     */
    public static HotwordDetailFragment newInstance(FiveMinuteBean fiveMinuteBean) {
        HotwordDetailFragment fragment = new HotwordDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("mFiveMinuteBean", fiveMinuteBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_hotword_detail;
    }

    /**
     * Holds the start-up work, since init is empty. initWebView runs before the detail request so
     * settings and clients are in place when content arrives. With no arguments nothing is
     * requested and the page stays empty.
     */
    @Override
    protected void onFirstVisibleToUser() {
        initWebView();
        if (getArguments() != null) {
            mFiveMinuteBean = (FiveMinuteBean) getArguments().getSerializable("mFiveMinuteBean");
            uuid = mFiveMinuteBean.getUuid();
            getNewsDetailInfo();
            // Page-view record for this uuid: it is subscribed and observed on the io scheduler
            // because no view is touched, its reply is ignored, and its subscription is not passed
            // to addDisposable.
            HttpManager.getInstance().createReq(ApiStore.class)
                    .pv("bjnews", "pv", "article_detail","android",""+uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new BaseNoUIObserver<Response>() {
                        @Override
                        public void onSuccess(Response response,String msg) {

                        }
                    });
        }

    }

    /**
     * Fetches the article by uuid; io_main moves the callbacks to the main thread before they
     * touch views.
     */
    private void getNewsDetailInfo() {
        HttpManager.getInstance().createReq(ApiStore.class)
                .getNewsDetailInfo(uuid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<NewsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewsDetailBean newsDetailBean, String msg) {
                        dismissLoading();
                        if (newsDetailBean != null) {
                            // Kept so later column and subscribe taps see this reply.
                            newsTempDetailBean = newsDetailBean;
                            mTvTitle.setText(newsDetailBean.getTitle());
                            try {
                                // publish_timestamp is read as seconds and multiplied by 1000 to
                                // get milliseconds, e.g. "90" becomes 90000. A null or non-numeric
                                // value makes parseLong throw, and the catch shows the raw
                                // publish_time text instead.
                                tvTime.setText(TimeUtil.millis2String2(Long.parseLong(newsDetailBean.getPublish_timestamp()) * 1000));
                            } catch (Exception e) {
                                e.printStackTrace();
                                tvTime.setText(newsDetailBean.getPublish_time());
                            }
                            mTvPersonInfo.setText(newsDetailBean.getHead_author());
                            mTvPersonInfoBottom.setText(newsDetailBean.getBottom_author());
                            // The description block is hidden and its text cleared when the
                            // description is null or empty, so no stale text stays in the view.
                            if (!TextUtils.isEmpty(newsDetailBean.getDesc())){
                                lyDesc.setVisibility(View.VISIBLE);
                                mTvDesc.setText(newsDetailBean.getDesc());
                            }else{
                                lyDesc.setVisibility(View.GONE);
                                mTvDesc.setText("");
                            }
                            // Only the first column entry is shown, and the row is hidden when the
                            // list is null or empty. Is_subscribe equal to "1" picks the grey
                            // subscribed style, any other value the theme-coloured subscribe
                            // style.
                            if (newsDetailBean.getColumn_info() != null && newsDetailBean.getColumn_info().size() != 0) {
                                ly_gotocolumn.setVisibility(View.VISIBLE);
                                tv_popular_column_name.setText("" + newsDetailBean.getColumn_info().get(0).getColumn_name());
                                if ("1".equals(newsDetailBean.getColumn_info().get(0).getIs_subscribe())) {
                                    tv_issub.setText("已订阅");
                                    tv_issub.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_9e9e));
                                    tv_issub.setBackgroundResource(R.drawable.bg_f4f4f4_round_5dp);
                                } else {
                                    tv_issub.setText("+订阅");
                                    tv_issub.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.white));
                                    tv_issub.setBackgroundResource(R.drawable.bg_theme_round_5dp);
                                }
                            } else {
                                ly_gotocolumn.setVisibility(View.GONE);
                            }
                            // The scroll view is at its end when content height minus viewport
                            // height equals scrollY, e.g. content 3000, viewport 1200, scrollY
                            // 1800. Then, if the host HotWordsDetailActivity reports the last
                            // position, isFinishRead is called; the cast assumes that activity
                            // hosts this fragment. Returning false leaves the touch to normal
                            // scrolling.
                            mInnerScrollView.setOnTouchListener((v, event) -> {
                                if (mInnerScrollView.getChildAt(0).getHeight() - mInnerScrollView.getHeight() == mInnerScrollView.getScrollY()){
                                    // 说明滑动到底部
                                    if (((HotWordsDetailActivity)getActivity()).isLastPositon()){
                                        ((HotWordsDetailActivity)getActivity()).isFinishRead();
                                    }
                                }
                                return false;
                            });
                            // The cast assumes getImage_urls returns an ArrayList. The interface
                            // is registered as "imagelistener" before testHtml loads the body, so
                            // the loaded page can call it.
                            ArrayList<String> imageUrls = (ArrayList<String>) newsDetailBean.getImage_urls();
                            mWebView.addJavascriptInterface(new MJavascriptInterface(mContext, imageUrls), "imagelistener");
                            testHtml(newsDetailBean.getContent(), newsDetailBean.getVideo_info());
                        }
                    }

                    // Shows the error's message; string concatenation turns a null message into
                    // the text "null" rather than failing.
                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                        showToast("" + e.getMsg());
                        super.onFailure(e);

                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        super.onComplete();

                    }
                });
    }

    /**
     * Passes the body and its video list through MyHtmlUtils, then loads the result with an asset
     * base URL so relative references in the HTML resolve against the app's assets folder. Null or
     * empty content loads nothing and the web view stays blank.
     */
    private void testHtml(String content, List<HtmlVideoinfo> list) {
        String htmlContent;
        if (!TextUtils.isEmpty(content)) {
            htmlContent = MyHtmlUtils.handleWebContent(content, list);
            mWebView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);
        }
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is needed by the image click script added after each load and by the
        // imagelistener interface.
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode fits the page to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        //设置是否支持变焦
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        mWebView.setClickable(true);
        //webView对webViewClient监听
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Runs after each finished load, once the HTML exists, so the image click script
                // can find the images.
                WebViewUtils.addImageClickListener(webView);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true means the web view never follows a link tapped inside the
                // article.
                return true;
            }
        });

        //webView对webChromeClient监听
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The loading indicator is hidden once progress reaches 100, as well as in the
                // request callbacks.
                if (i == 100) {
                    dismissLoading();
                }
                super.onProgressChanged(webView, i);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // webView释放
        if (mWebView != null) {
            // The page is blanked and history cleared before the view is detached and destroyed;
            // nulling the field makes the null check skip a second release.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }

    }

    @OnClick({
            R.id.tv_popular_column_name, R.id.tv_issub
    })
    public void onClick(View view) {
        // The column name tap opens AllPopularColumnActivity with the first column entry under the
        // key "mHotcolumBean"; the subscribe tap goes to gotosub.
        switch (view.getId()) {
            case R.id.tv_popular_column_name:
                Bundle bundle = new Bundle();
                bundle.putSerializable("mHotcolumBean", newsTempDetailBean.getColumn_info().get(0));
                readyGo(AllPopularColumnActivity.class, bundle);
                break;
            case R.id.tv_issub:
                gotosub();
                break;
            default:
                break;
        }
    }

    private void gotosub() {
        // Without the "islogined" flag (false when unset) the user is told to log in and sent to
        // PwdLoginActivity, and no request is made.
        if (!SPUtils.getBoolean("islogined", false)) {
            showToast("请先登录！");
            readyGo(PwdLoginActivity.class);
            return;
        }
        // The request's second argument follows the current state: "2" when Is_subscribe is "1",
        // otherwise "1". The column id is turned into a string by concatenation.
        if ("1".equals(newsTempDetailBean.getColumn_info().get(0).getIs_subscribe())) {
            //取消订阅
            showLoading();
            HttpManager.getInstance().createReq(ApiStore.class)
                    .subscribe(newsTempDetailBean.getColumn_info().get(0).getColumn_id() + "", "2")
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new BaseObserver<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(Response response, String msg) {
                            // On success the toast shows the server message and the button
                            // switches to the subscribe style; the loading indicator is hidden in
                            // onComplete or onFailure, not here.
                            showToast(msg + "");
                            newsTempDetailBean.getColumn_info().get(0).setChecked(false);
                            tv_issub.setText("+订阅");
                            tv_issub.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.white));
                            tv_issub.setBackgroundResource(R.drawable.bg_theme_round_5dp);
                        }

                        @Override
                        public void onFailure(ApiException e) {
                            dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }
                    });
        } else {
            //订阅
            showLoading();
            HttpManager.getInstance().createReq(ApiStore.class)
                    .subscribe(newsTempDetailBean.getColumn_info().get(0).getColumn_id() + "", "1")
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new BaseObserver<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(Response response, String msg) {
                            // Mirror of the other branch: marks the entry checked and switches the
                            // button to the grey subscribed style.
                            showToast(msg + "");
                            newsTempDetailBean.getColumn_info().get(0).setChecked(true);
                            tv_issub.setText("已订阅");
                            tv_issub.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_9e9e));
                            tv_issub.setBackgroundResource(R.drawable.bg_f4f4f4_round_5dp);
                        }

                        @Override
                        public void onFailure(ApiException e) {
                            dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }
                    });
        }
    }

    @Override
    protected void onVisibleToUser() {

    }

    @Override
    protected void onInvisibleToUser() {

    }
}
