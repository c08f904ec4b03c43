/*
 * Shows one article, chosen by the uuid extra, as native header views, an HTML body in a WebView,
 * and RecyclerView sections for ballots, a boutique list, more recommendations and hot and latest
 * comments, plus ad, draw and column blocks. getContentViewId captures the uuid first. init then
 * configures the WebView and creates every adapter before getNewsDetailInfo fetches the detail and
 * fills each section. The reply is kept in newsTempDetailBean. The click handlers and the like,
 * subscribe, ballot and share helpers read that bean and update it, voteListBeans or the comment
 * lists in place as their requests succeed. Taps that lead to another piece of content usually
 * finish this screen.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.TimeUtil;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.CommentListBean;
import com.garlenia.bjnews.model.bean.DeepReadingBean;
import com.garlenia.bjnews.model.bean.DrawInfoBean;
import com.garlenia.bjnews.model.bean.HotcolumBean;
import com.garlenia.bjnews.model.bean.HtmlVideoinfo;
import com.garlenia.bjnews.model.bean.NewsDetailBean;
import com.garlenia.bjnews.model.bean.NewsListImgeBean;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.OptionListBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.model.bean.VoteListBean;
import com.garlenia.bjnews.myinterface.ZancallbackOnlistener;
import com.garlenia.bjnews.ui.deepreading.activity.DeepReadingShareActivity;
import com.garlenia.bjnews.ui.home.adapter.HomeNewslistAdapter;
import com.garlenia.bjnews.ui.home.adapter.MoreRecommendListAdaper;
import com.garlenia.bjnews.ui.home.adapter.VoteListAdaper;
import com.garlenia.bjnews.ui.home.adapter.VoteListNewAdaper;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.garlenia.bjnews.ui.video.adapter.CommenListAdaper;
import com.garlenia.bjnews.utils.MJavascriptInterface;
import com.garlenia.bjnews.utils.MyHtmlUtils;
import com.garlenia.bjnews.utils.ShareHelper;
import com.garlenia.bjnews.utils.WebViewUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.permissions.RxPermissions;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯详情
 */
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * init and the response callbacks use these view fields directly, so they must already be
     * bound to the activity_newsdetail layout by the time init runs.
     */
    RecyclerView rv_more_recommend;
    RecyclerView rv_allislook;
    RecyclerView rv_vote;
    RecyclerView rv_newvote;
    RecyclerView rvCommentHot;
    RecyclerView rv_comment_last;
    WebView mWebView;
    RelativeLayout rl_nodata;


    TextView tvShare;
    TextView tvComment;
    /**
     * The text of tvZan doubles as the like counter. gotoZan parses it back to an int and adds
     * one, so it has to hold a plain number for the increment to show.
     */
    TextView tvZan;
    /**
     * These are the containers for the two ballot styles. onSuccess makes one of them visible
     * depending on the ballot's style value.
     */
    RelativeLayout rl_root_vote;
    RelativeLayout rl_root_newvote;
    /**
     * tv_voteall submits every new-style answer in one request. It also shows the ballot state
     * (open, voted or ended) chosen in onSuccess and updated in gotoAllBallot.
     */
    TextView tv_voteall;


    /**
     * This is the article uuid from the starting intent's extras. The detail, pv, praise and click
     * requests and the comment screens opened from here are all keyed by it.
     */
    private String uuid;
    private HomeNewslistAdapter mHomeNewslistAdapter;

    private MoreRecommendListAdaper mMoreRecommendListAdaper;

    /**
     * This is the backing list handed to mHomeNewslistAdapter. The item click handler indexes it
     * by adapter position, so it has to stay the adapter's own list for positions to line up.
     */
    private List<MultiItemEntity> allIsLookNewsListBeans = new ArrayList<>();
    /**
     * This is the backing list of mMoreRecommendListAdaper. Its click listener indexes it by the
     * clicked position.
     */
    private List<NewsListInfoBean> recommendListBeans = new ArrayList<>();
    /**
     * These are the hot and latest comment adapters. Each one's like callback updates the matching
     * comment in the other's list, so the same comment shows the same like state in both sections.
     */
    private CommenListAdaper commenListAdaperHot;
    private CommenListAdaper commenListAdaperLast;

    /**
     * These are the old-style and new-style ballot adapters. initVote and initNewVote build both
     * on the same initial voteListBeans list.
     */
    private VoteListAdaper mVoteListAdaper;
    private VoteListNewAdaper mVoteListNewAdaper;

    RelativeLayout rl_allislook;
    RelativeLayout rl_ad;
    ImageView iv_ad;
    TextView mTvTitle;

    RelativeLayout rl_more_recommend;
    TextView mTvPersonInfo;
    TextView mTvPersonInfoBottom;

    TextView tv_draw_title;
    TextView tv_draw_desc;
    ImageView iv_draw;
    TextView mTvDesc;
    LinearLayout ly_draw;
    LinearLayout lyDesc;
    LinearLayout ly_gotocolumn;
    CardView cv_draw;
    TextView tvTime;


    TextView tv_lastcomment;
    TextView tvHotcomment;
    TextView mTvAllComments;
    TextView tv_nomore_notice;
    TextView tv_popular_column_name;
    TextView tv_issub;


    /**
     * This icon is made visible only when the screen was opened with isFromDeepReading set.
     * Tapping it forwards mDeepReadingBean to DeepReadingShareActivity.
     */
    ImageView iv_deepreading_share;


    /**
     * init sets this from the isFromDeepReading extra. When the flag is true, mDeepReadingBean is
     * replaced by the serialized extra, which Bundle.getSerializable returns as null if it was not
     * sent.
     */
    private boolean isFromDeepReading = false;
    private DeepReadingBean mDeepReadingBean = new DeepReadingBean();

    /**
     * This holds the questions of the current ballot. It starts as the empty list given to both
     * vote adapters and is reassigned to the server's question list in onSuccess. tv_voteall and
     * gotoAllBallot read it to build and record the submitted answers.
     */
    private List<VoteListBean> voteListBeans = new ArrayList<>();
    /**
     * These lists are handed to the hot and latest comment adapters. The cross-list like callbacks
     * in init search them by comm_uuid.
     */
    private List<CommentListBean> commentListHot = new ArrayList<>();
    private List<CommentListBean> commentListLast = new ArrayList<>();

    @Override
    protected int getContentViewId() {

        // The uuid is read here, ahead of init, because getNewsDetailInfo and the pv call in init
        // need it. The starting intent must carry extras, since getExtras() returns null otherwise
        // and getString would then throw.
        Bundle bundle = getIntent().getExtras();
        uuid = bundle.getString("uuid");

        return R.layout.activity_newsdetail;
    }


    /**
     * Prepares mWebView for the locally built article HTML. JavaScript is on for the image click
     * bridge, the wide viewport with overview mode fits the page to the screen width, and the zoom
     * buttons are hidden.
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);// js 交互
        webSettings.setUseWideViewPort(true);// 设置显示窗口
        webSettings.setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口
        webSettings.setDisplayZoomControls(false);// 隐藏缩放按钮
        webSettings.setSupportZoom(false);// 设置缩放
        webSettings.setBuiltInZoomControls(true);// 设定支持缩放
        mWebView.setClickable(true);
        // After each page finishes loading, image click handling is attached through WebViewUtils.
        // This runs once the HTML from testHtml has rendered, so the images it targets already
        // exist.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                WebViewUtils.addImageClickListener(view);
            }

            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return true;
            }

            // Returning true keeps the WebView from navigating when a link in the article is
            // tapped, so the loaded article HTML stays on screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });

        // Reaching 100 percent progress ends the first-load overlay started in getNewsDetailInfo.
        // The spinner therefore stays up until the article body has rendered, not just until the
        // network reply arrives.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    dismissFristLoading();
                }
                super.onProgressChanged(view, progress);
            }
        });

    }

    /**
     * Installs a tap-to-comment empty view on the given adapter. A tap opens SendCommentActivity
     * for this article's uuid. onSuccess calls it only for the latest-comments adapter, and only
     * when no latest comments came back.
     */
    protected void showBJNewsEmpty(BaseQuickAdapter baseQuickAdapter) {
        View emptyView = View.inflate(mContext, R.layout.layout_empty_no_data_comment, null);
        emptyView.findViewById(R.id.ll_empty_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("uuid", uuid);
                readyGo(SendCommentActivity.class, bundle);
            }
        });
        baseQuickAdapter.setEmptyView(emptyView);
    }


    /**
     * 半角转全角
     *
     * @param input String.
     * @return 全角字符串.
     */
    public String ToSBC(String input) {
        // Each character with a code below 127 (octal 177), control characters included, is
        // shifted by 65248 into the full-width block; for example 'A' (65) becomes 65313, which is
        // U+FF21. An ASCII space becomes the ideographic space U+3000, and characters from 127 up
        // are kept as they are. A null input throws on toCharArray.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);

            }
        }
        return new String(c);
    }

    /**
     * This holds the latest detail reply. It starts as an empty bean, so handlers that run before
     * the reply see empty fields instead of a null bean. It is replaced only by a non-null
     * onSuccess payload.
     */
    private NewsDetailBean newsTempDetailBean = new NewsDetailBean();

    /**
     * Requests the article detail for uuid. RxSchedulersHelper.io_main() runs the call off the
     * main thread and delivers the callbacks on the main thread. The first-load overlay shown here
     * is cleared by the WebView reaching full progress, by a 404 result or by a failure.
     */
    private void getNewsDetailInfo() {

        showFristLoading();
        HttpManager.getInstance().createReq(ApiStore.class).getNewsDetailInfo(uuid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<NewsDetailBean>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is registered with the activity through addDisposable,
                        // alongside the other screen requests.
                        addDisposable(d);
                    }

                    @Override
                    public void onResultCode(int resultCode) {
                        super.onResultCode(resultCode);
                        // A 404 result code removes the overlay and shows rl_nodata in place of
                        // the article. No section below gets filled.
                        if (resultCode == 404) {
                            dismissFristLoading();
                            rl_nodata.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onSuccess(NewsDetailBean newsdetailBean, String msg) {
                        if (newsdetailBean != null) {
                            // The reply is stored for later taps: the share, like, column, draw,
                            // ad and subscribe handlers all read this bean instead of the views.
                            newsTempDetailBean = newsdetailBean;
                            // An is_praise value of "1" selects the highlighted like icon, and
                            // tv_zan taps are then refused with a toast. Any other value,
                            // including null, shows the plain icon.
                            if ("1".equals(newsdetailBean.getIs_praise())) {
                                tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_highlight, 0, 0, 0);
                            } else {
                                tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_icon_like, 0, 0, 0);
                            }
                            // The like and comment counts are copied only when non-empty; an empty
                            // value leaves the text that was there before.
                            if (!TextUtils.isEmpty(newsdetailBean.getZan_num())) {
                                tvZan.setText(newsdetailBean.getZan_num());
                            }
                            if (!TextUtils.isEmpty(newsdetailBean.getComment_num())) {
                                tvComment.setText(newsdetailBean.getComment_num());
                            }
                            mTvTitle.setText(newsdetailBean.getTitle());
                            // publish_timestamp is treated as seconds and multiplied by 1000
                            // before formatting; for example "1000" becomes 1000000 ms. A null or
                            // non-numeric value makes Long.parseLong throw, and the catch shows
                            // the preformatted publish_time string instead.
                            try {
                                tvTime.setText(TimeUtil.millis2String2(Long.parseLong(newsdetailBean.getPublish_timestamp()) * 1000));
                            } catch (Exception e) {
                                e.printStackTrace();
                                tvTime.setText(newsdetailBean.getPublish_time());

                            }
                            mTvPersonInfo.setText(newsdetailBean.getHead_author());
                            // The bottom author line and the description block are hidden and
                            // cleared when empty, so no text from the layout or a previous value
                            // remains.
                            if (!TextUtils.isEmpty(newsdetailBean.getBottom_author())) {
                                mTvPersonInfoBottom.setText(newsdetailBean.getBottom_author());
                                mTvPersonInfoBottom.setVisibility(View.VISIBLE);
                            } else {
                                mTvPersonInfoBottom.setText("");
                                mTvPersonInfoBottom.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(newsdetailBean.getDesc())) {
                                lyDesc.setVisibility(View.VISIBLE);
                                mTvDesc.setText(newsdetailBean.getDesc());
                            } else {
                                lyDesc.setVisibility(View.GONE);
                                mTvDesc.setText("");
                            }

                            // Only the first column entry is used. The tv_popular_column_name
                            // handler and gotosub also read index 0, which they can do because
                            // this block becomes visible only when column_info is non-empty.
                            if (newsdetailBean.getColumn_info() != null && newsdetailBean.getColumn_info().size() != 0) {
                                ly_gotocolumn.setVisibility(View.VISIBLE);
                                tv_popular_column_name.setText("" + newsdetailBean.getColumn_info().get(0).getColumn_name());
                                // An is_subscribe value of "1" gives the grey 已订阅 state. Anything
                                // else, including null, gives the theme-coloured +订阅 button that
                                // gotosub treats as not subscribed.
                                if ("1".equals(newsdetailBean.getColumn_info().get(0).getIs_subscribe())) {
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

                            // The draw card shows only the first draw entry, and the cv_draw
                            // handler opens that same entry's url. Prefixing with "" turns a null
                            // title, introduction or cover into the text "null".
                            if (newsdetailBean.getDraw() != null && newsdetailBean.getDraw().size() != 0) {
                                ly_draw.setVisibility(View.VISIBLE);
                                tv_draw_title.setText("" + newsdetailBean.getDraw().get(0).getTitle());
                                tv_draw_desc.setText("" + newsdetailBean.getDraw().get(0).getIntroduce());
                                // The defult_big placeholder stays in iv_draw until the cover
                                // finishes loading.
                                GlideImageLoader.loadImage(mContext, "" + newsdetailBean.getDraw().get(0).getCover(), iv_draw, new RequestOptions().placeholder(R.mipmap.defult_big));

                            } else {
                                ly_draw.setVisibility(View.GONE);
                            }


                            // A ballot is shown only when it has at least one question. Style "1"
                            // uses the new-style list with one submit button and style "2" the
                            // old-style list. Any other style changes the visibility of neither
                            // container.
                            if (newsdetailBean.getBallot_info() != null && newsdetailBean.getBallot_info().getQuestion_list() != null && newsdetailBean.getBallot_info().getQuestion_list().size() != 0) {
                                //1新2旧
                                if ("1".equals(newsdetailBean.getBallot_info().getStyle())) {
                                    // Reassigning voteListBeans to the server list means
                                    // tv_voteall and gotoAllBallot later read the same question
                                    // objects that are added to mVoteListNewAdaper here.
                                    voteListBeans = newsdetailBean.getBallot_info().getQuestion_list();
                                    rl_root_newvote.setVisibility(View.VISIBLE);
                                    rl_root_vote.setVisibility(View.GONE);
                                    // The nested scan sets the status to 1 as soon as any option
                                    // of any question has is_ballot "1". The break leaves only the
                                    // inner loop, and the value stays 1 for the remaining
                                    // questions. An is_end of "1" then overrides the status to 2,
                                    // so an ended ballot shows 已结束 even if the user voted.
                                    // Example: two questions, the second with one option whose
                                    // is_ballot is "1", and is_end "0", gives status 1.
                                    int votestatus = 0;//0未投票 1已投票 2投票结束 //需要看是否已投票和已结束的两个问题

                                    //0未投票
                                    for (int i = 0; i < newsdetailBean.getBallot_info().getQuestion_list().size(); i++) {
                                        if (newsdetailBean.getBallot_info().getQuestion_list().get(i).getOption_list() != null && newsdetailBean.getBallot_info().getQuestion_list().get(i).getOption_list().size() != 0) {
                                            for (int j = 0; j < newsdetailBean.getBallot_info().getQuestion_list().get(i).getOption_list().size(); j++) {
                                                if ("1".equals(newsdetailBean.getBallot_info().getQuestion_list().get(i).getOption_list().get(j).getIs_ballot())) {
                                                    votestatus = 1;
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    if ("1".equals(newsdetailBean.getBallot_info().getIs_end())) {
                                        votestatus = 2;
                                    }

                                    // An open ballot gets an enabled red 提交选票 button. A voted or
                                    // ended ballot gets a disabled grey label, and every question
                                    // is marked voted before the list is added, so the rows first
                                    // render in their result state.
                                    switch (votestatus) {
                                        case 0:
                                            tv_voteall.setBackgroundResource(R.drawable.bg_ea5d5c_round);
                                            tv_voteall.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.white));
                                            tv_voteall.setText("提交选票");
                                            tv_voteall.setEnabled(true);
                                            tv_voteall.setVisibility(View.VISIBLE);

                                            break;
                                        case 1:
                                            tv_voteall.setBackgroundResource(R.drawable.bg_f4f4f4_round_3dp);
                                            tv_voteall.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_9e9e));
                                            tv_voteall.setText("已投票");
                                            tv_voteall.setEnabled(false);
                                            for (int i = 0; i < voteListBeans.size(); i++) {
                                                voteListBeans.get(i).setVoted(true);
                                            }
                                            tv_voteall.setVisibility(View.VISIBLE);

                                            break;
                                        case 2:
                                            tv_voteall.setBackgroundResource(R.drawable.bg_f4f4f4_round_3dp);
                                            tv_voteall.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_9e9e));
                                            tv_voteall.setText("已结束");
                                            tv_voteall.setEnabled(false);
                                            for (int i = 0; i < voteListBeans.size(); i++) {
                                                voteListBeans.get(i).setVoted(true);
                                            }
                                            tv_voteall.setVisibility(View.VISIBLE);

                                            break;
                                        default:
                                            break;
                                    }
                                    mVoteListNewAdaper.addData(voteListBeans);
                                } else if ("2".equals(newsdetailBean.getBallot_info().getStyle())) {
                                    // The old style has no submit button. When the ballot has
                                    // ended, every question is flagged finished before the list is
                                    // handed to mVoteListAdaper, so the rows render closed.
                                    voteListBeans = newsdetailBean.getBallot_info().getQuestion_list();
                                    if ("1".equals(newsdetailBean.getBallot_info().getIs_end())) {
                                        for (int i = 0; i < newsdetailBean.getBallot_info().getQuestion_list().size(); i++) {
                                            newsdetailBean.getBallot_info().getQuestion_list().get(i).setFininshed(true);
                                        }
                                    }
                                    mVoteListAdaper.addData(voteListBeans);
                                    rl_root_newvote.setVisibility(View.GONE);
                                    rl_root_vote.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Only the old-style container is hidden on this path;
                                // rl_root_newvote keeps whatever visibility it already has.
                                rl_root_vote.setVisibility(View.GONE);
                            }


                            // The ad block needs a first ad with a row and at least one cover. The
                            // first cover is loaded into iv_ad, and the iv_ad tap handler opens
                            // that same first ad's ext_data article_url.
                            if (newsdetailBean.getAdvertisement_list() != null && newsdetailBean.getAdvertisement_list().size() != 0) {
                                if (newsdetailBean.getAdvertisement_list().get(0).getRow() != null && newsdetailBean.getAdvertisement_list().get(0).getRow().getCover_list() != null && newsdetailBean.getAdvertisement_list().get(0).getRow().getCover_list().size() != 0) {
                                    rl_ad.setVisibility(View.VISIBLE);
                                    GlideImageLoader.loadImage(mContext, "" + newsdetailBean.getAdvertisement_list().get(0).getRow().getCover_list().get(0).getUrl(), iv_ad, true);
                                } else {
                                    rl_ad.setVisibility(View.GONE);
                                }
                            } else {
                                rl_ad.setVisibility(View.GONE);
                            }

                            // The boutique and recommendation lists are appended to their adapters
                            // as delivered. A missing or empty list hides the whole section,
                            // header included.
                            if (newsdetailBean.getBoutique_list() != null && newsdetailBean.getBoutique_list().size() != 0) {
                                rl_allislook.setVisibility(View.VISIBLE);
                                mHomeNewslistAdapter.addData(newsdetailBean.getBoutique_list());
                            } else {
                                rl_allislook.setVisibility(View.GONE);
                            }

                            if (newsdetailBean.getRecommend_list() != null && newsdetailBean.getRecommend_list().size() != 0) {
                                rl_more_recommend.setVisibility(View.VISIBLE);
                                mMoreRecommendListAdaper.addData(newsdetailBean.getRecommend_list());
                            } else {
                                rl_more_recommend.setVisibility(View.GONE);
                            }

                            // When hot comments are absent, both the hot header and its list are
                            // hidden. The latest-comments branch below instead installs the
                            // tap-to-comment empty view.
                            if (newsdetailBean.getComment_list() != null && newsdetailBean.getComment_list().getHot_comment() != null && newsdetailBean.getComment_list().getHot_comment().size() != 0) {
                                tvHotcomment.setVisibility(View.VISIBLE);
                                rvCommentHot.setVisibility(View.VISIBLE);
                                commenListAdaperHot.addData(newsdetailBean.getComment_list().getHot_comment());
                            } else {
                                tvHotcomment.setVisibility(View.GONE);
                                rvCommentHot.setVisibility(View.GONE);
                            }
                            if (newsdetailBean.getComment_list() != null && newsdetailBean.getComment_list().getLast_comment() != null && newsdetailBean.getComment_list().getLast_comment().getData() != null && newsdetailBean.getComment_list().getLast_comment().getData().size() != 0) {
                                commenListAdaperLast.addData(newsdetailBean.getComment_list().getLast_comment().getData());

                                // The view-all link appears once three or more latest comments
                                // come back, and it shows the server total rather than the
                                // returned count. For example, 3 returned with a total of 27 gives
                                // 查看全部27条评论>>. With one or two returned, the link is hidden.
                                if (newsdetailBean.getComment_list().getLast_comment().getData().size() >= 3) {
                                    mTvAllComments.setVisibility(View.VISIBLE);
                                    mTvAllComments.setText("查看全部" + newsdetailBean.getComment_list().getLast_comment().getTotal() + "条评论>>");
                                } else {
                                    mTvAllComments.setVisibility(View.GONE);
                                }
                            } else {
                                // With no latest comments, the empty view invites the first
                                // comment, and the latest header, the view-all link and the
                                // no-more notice are all hidden.
                                showBJNewsEmpty(commenListAdaperLast);
                                mTvAllComments.setVisibility(View.GONE);
                                tv_lastcomment.setVisibility(View.GONE);
                                tv_nomore_notice.setVisibility(View.GONE);
                            }


                            // The image URL list goes to the JavaScript bridge named
                            // imagelistener, which is registered before the HTML is loaded so the
                            // page can reach it. getImage_urls must return an ArrayList for this
                            // cast to succeed.
                            ArrayList<String> imageList = (ArrayList<String>) newsdetailBean.getImage_urls();

                            mWebView.addJavascriptInterface(new MJavascriptInterface(mContext, imageList), "imagelistener");
                            // The HTML body is loaded last, after every native section has been
                            // filled.
                            testHtml(newsdetailBean.getContent(), newsdetailBean.getVideo_info());

                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissFristLoading();
                        rl_nodata.setVisibility(View.VISIBLE);
                        showToast("" + e.getMsg());
                        super.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                });

    }

    /**
     * Wraps the article body and its video list into a page with MyHtmlUtils.handleWebContent,
     * then loads it as UTF-8 HTML with no base URL. Null or empty content loads nothing, and the
     * WebView keeps what it had.
     */
    private void testHtml(String content, List<HtmlVideoinfo> htmlVideoinfos) {
        if (!TextUtils.isEmpty(content)) {
            String html = MyHtmlUtils.handleWebContent(content, htmlVideoinfos);
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }

    }


    /**
     * The order of steps here matters. The extras are read first so the deep-reading icon is set.
     * Then the WebView, the two comment adapters and the four list initialisers are set up.
     * getNewsDetailInfo comes last because its onSuccess calls addData on every adapter created
     * here.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without the deep-reading flag leaves isFromDeepReading false and the
            // deep-reading share icon hidden.
            isFromDeepReading = bundle.getBoolean("isFromDeepReading", false);
            if (isFromDeepReading) {
                mDeepReadingBean = (DeepReadingBean) bundle.getSerializable("mDeepReadingBean");
                iv_deepreading_share.setVisibility(View.VISIBLE);
            }
        }

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initWebView();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommentHot.setLayoutManager(manager);
        // One 1-size divider decoration in dividing_line_color_new is built once and added to both
        // comment lists.
        HorizontalDividerItemDecoration mDecorationHome = new HorizontalDividerItemDecoration.Builder(App.getAppContext()).colorResId(R.color.dividing_line_color_new)
                .size(1)
                .build();
        rvCommentHot.addItemDecoration(mDecorationHome);
        commenListAdaperHot = new CommenListAdaper(commentListHot);
        // Turning off change animations stops notifyItemChanged from cross-fading a row when its
        // like state is copied over from the other list.
        RecyclerView.ItemAnimator itemAnimator = rvCommentHot.getItemAnimator();
        if (itemAnimator != null && itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Liking a hot comment looks up every latest comment with the same comm_uuid, copies the
        // like flag and count onto it, and redraws that row. An empty uuid or an empty latest list
        // does nothing.
        commenListAdaperHot.setZancallbackOnlistener(new ZancallbackOnlistener() {
            @Override
            public void onclik(String uuid, int isZan, int numZan) {
                if (!TextUtils.isEmpty(uuid)) {
                    if (commentListLast != null && commentListLast.size() != 0) {
                        for (int i = 0; i < commentListLast.size(); i++) {
                            if (uuid.equals(commentListLast.get(i).getComm_uuid())) {
                                commentListLast.get(i).setIs_zan(isZan);
                                commentListLast.get(i).setZan("" + numZan);
                                commenListAdaperLast.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        });

        rvCommentHot.setAdapter(commenListAdaperHot);
        // Focus and nested scrolling are switched off on each inner list, so the lists do not grab
        // focus when filled and do not take part in nested scrolling with the page around them.
        rvCommentHot.setFocusable(false);
        rvCommentHot.setNestedScrollingEnabled(false);

        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        rv_comment_last.setLayoutManager(manager1);
        rv_comment_last.addItemDecoration(mDecorationHome);
        commenListAdaperLast = new CommenListAdaper(commentListLast);
        RecyclerView.ItemAnimator itemAnimator1 = rv_comment_last.getItemAnimator();
        if (itemAnimator1 != null && itemAnimator1 instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator1).setSupportsChangeAnimations(false);
        }
        // This mirrors the hot-list callback: a like given in the latest list is copied onto every
        // hot comment with the same comm_uuid, and those rows are redrawn.
        commenListAdaperLast.setZancallbackOnlistener(new ZancallbackOnlistener() {
            @Override
            public void onclik(String uuid, int isZan, int numZan) {
                if (!TextUtils.isEmpty(uuid)) {
                    if (commentListHot != null && commentListHot.size() != 0) {
                        for (int i = 0; i < commentListHot.size(); i++) {
                            if (uuid.equals(commentListHot.get(i).getComm_uuid())) {
                                commentListHot.get(i).setIs_zan(isZan);
                                commentListHot.get(i).setZan("" + numZan);
                                commenListAdaperHot.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        });
        rv_comment_last.setAdapter(commenListAdaperLast);
        rv_comment_last.setFocusable(false);
        rv_comment_last.setNestedScrollingEnabled(false);

        initMoreRecommend();
        initAllIsLook();
        initVote();
        initNewVote();
        // getNewsDetailInfo is called only after every adapter exists, because its onSuccess adds
        // data to all of them.
        getNewsDetailInfo();
        // Reports a pv event for this article. The request is subscribed and observed on IO
        // threads, its result is ignored, and its subscription is not added to the activity's
        // disposables.
        HttpManager.getInstance().createReq(ApiStore.class).pv("bjnews", "pv", "article_detail", "android", "" + uuid)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response response, String msg) {

                    }
                });
    }

    /**
     * Sets up the boutique list. A tap marks the row as clicked and then routes it through
     * onNewsClick, which finishes this screen.
     */
    private void initAllIsLook() {
        mHomeNewslistAdapter = new HomeNewslistAdapter(allIsLookNewsListBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);//创建布局管理
        // Unlike the comment dividers, this divider is inset by dp_15 on both the left and the
        // right.
        HorizontalDividerItemDecoration mDecorationHome = new HorizontalDividerItemDecoration.Builder(App.getAppContext()).colorResId(R.color.dividing_line_color_new)
                .marginResId(R.dimen.dp_15, R.dimen.dp_15)
                .size(1)
                .build();
        rv_allislook.addItemDecoration(mDecorationHome);
        rv_allislook.setLayoutManager(layoutManager);
        rv_allislook.setAdapter(mHomeNewslistAdapter);
        rv_allislook.setFocusable(false);
        rv_allislook.setNestedScrollingEnabled(false);

        mHomeNewslistAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Item types 1, 2, 3, 7, 9, 11, 12, 13, 14 and 15 are cast to NewsListInfoBean,
            // flagged as clicked and redrawn. Types 6, 8, 10 and any other type are not flagged,
            // but every tapped item still goes to onNewsClick.
            int type = allIsLookNewsListBeans.get(position).getItemType();
            switch (type) {
                case 1:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 2:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 3:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 7:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 9:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 11:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 12:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 13:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 14:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 15:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                default:
                    break;
            }

            onNewsClick(allIsLookNewsListBeans.get(position));
        });
    }

    /**
     * Routes a list item first by item type and then by the row's type string. It passes the row
     * uuid and, where needed, the first cover URL or special_type. Web rows open WebShowActivity
     * with a shareable ShareModel built from ext_data. The finish() call at the end runs for every
     * item type, including types that match no case.
     */
    private void onNewsClick(MultiItemEntity mutilItem) {
        Bundle bundle = new Bundle();
        switch (mutilItem.getItemType()) {
            case 1:
                NewsListInfoBean newsInfo = (NewsListInfoBean) mutilItem;
                // Another article opens a fresh NewsDetailActivity for the new uuid, and this
                // instance finishes at the end of the method.
                if (newsInfo.getType().equals("1")) {//画文章
                    bundle.putString("uuid", newsInfo.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, bundle);
                } else if (newsInfo.getType().equals("2")) {//视频
                    bundle.putString("uuid", newsInfo.getRow().getUuid());
                    // The first cover, if there is one, is handed on as COVER_URL; without covers,
                    // the key is simply absent from the bundle.
                    if (newsInfo.getRow().getCover_list() != null && newsInfo.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", newsInfo.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (newsInfo.getType().equals("4")) {
                    bundle.putString("uuid", newsInfo.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, bundle);
                } else if (newsInfo.getType().equals("6")) {
                    // A type "6" row goes to LiveDetailActivity with an explicit type extra of "6"
                    // alongside the uuid and any cover.
                    bundle.putString("uuid", newsInfo.getRow().getUuid());
                    bundle.putString("type", "6");

                    if (newsInfo.getRow().getCover_list() != null && newsInfo.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", newsInfo.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                } else if (newsInfo.getType().equals("3")) {
                    bundle.putString("uuid", newsInfo.getRow().getUuid());
                    bundle.putString("special_type", newsInfo.getRow().getSpecial_type());
                    readyGo(SpecialDetailActivity.class, bundle);
                } else if (newsInfo.getType().equals("50")) {
                    if (newsInfo.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(newsInfo.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid("" + newsInfo.getRow().getUuid());
                        mShareModel.setUrl("" + newsInfo.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", newsInfo.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                } else if (newsInfo.getType().equals("101")) {
                    if (newsInfo.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(newsInfo.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid("" + newsInfo.getRow().getUuid());
                        mShareModel.setUrl("" + newsInfo.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", newsInfo.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }
                // The click is logged for every row of this item type, whether or not any screen
                // was opened.
                clickLogUuid(newsInfo.getRow().getUuid());
                break;


            // Item type 2 handles only video rows ("2") and live rows ("6"); any other type string
            // opens nothing.
            case 2:
                NewsListInfoBean newsInfo2 = (NewsListInfoBean) mutilItem;
                if (newsInfo2.getType().equals("2")) {//视频
                    bundle.putString("uuid", newsInfo2.getRow().getUuid());
                    if (newsInfo2.getRow().getCover_list() != null && newsInfo2.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", newsInfo2.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (newsInfo2.getType().equals("6")) {
                    bundle.putString("uuid", newsInfo2.getRow().getUuid());
                    bundle.putString("type", "6");

                    if (newsInfo2.getRow().getCover_list() != null && newsInfo2.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", newsInfo2.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                }
                clickLogUuid(newsInfo2.getRow().getUuid());
                break;
            // Item type 3 always opens SpecialDetailActivity, whatever the row's type string.
            case 3:
                NewsListInfoBean newsInfo3 = (NewsListInfoBean) mutilItem;
                bundle.putString("uuid", newsInfo3.getRow().getUuid());
                bundle.putString("special_type", newsInfo3.getRow().getSpecial_type());
                readyGo(SpecialDetailActivity.class, bundle);
                clickLogUuid(newsInfo3.getRow().getUuid());
                break;
            // Item type 6 handles only article rows ("1") and web rows ("101").
            case 6:
                NewsListInfoBean newsInfo6 = (NewsListInfoBean) mutilItem;
                if (newsInfo6.getType().equals("1")) {
                    bundle.putString("uuid", newsInfo6.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, bundle);
                } else if (newsInfo6.getType().equals("101")) {
                    if (newsInfo6.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(newsInfo6.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid("" + newsInfo6.getRow().getUuid());
                        mShareModel.setUrl("" + newsInfo6.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", newsInfo6.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }
                clickLogUuid(newsInfo6.getRow().getUuid());
                break;
            // Item types 7, 8 and 9 open the ext_data article_url in WebShowActivity when ext_data
            // is present. Unlike the other types, they log no click.
            case 7:
                NewsListInfoBean newsInfo7 = (NewsListInfoBean) mutilItem;
                if (newsInfo7.getRow().getExt_data() != null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(newsInfo7.getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid("" + newsInfo7.getRow().getUuid());
                    mShareModel.setUrl("" + newsInfo7.getRow().getExt_data().getArticle_url());
                    bundle.putBoolean("ShareAble", true);
                    bundle.putSerializable("mShareModel", mShareModel);
                    bundle.putString("url", newsInfo7.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                }
                break;
            case 8:
                NewsListInfoBean newsInfo8 = (NewsListInfoBean) mutilItem;
                if (newsInfo8.getRow().getExt_data() != null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(newsInfo8.getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid("" + newsInfo8.getRow().getUuid());
                    mShareModel.setUrl("" + newsInfo8.getRow().getExt_data().getArticle_url());
                    bundle.putBoolean("ShareAble", true);
                    bundle.putSerializable("mShareModel", mShareModel);
                    bundle.putString("url", newsInfo8.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                }
                break;
            case 9:
                NewsListInfoBean newsInfo9 = (NewsListInfoBean) mutilItem;
                if (newsInfo9.getRow().getExt_data() != null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(newsInfo9.getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid("" + newsInfo9.getRow().getUuid());
                    mShareModel.setUrl("" + newsInfo9.getRow().getExt_data().getArticle_url());
                    bundle.putBoolean("ShareAble", true);
                    bundle.putSerializable("mShareModel", mShareModel);
                    bundle.putString("url", newsInfo9.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                }

                break;
            // Item type 10 always opens GraphArticleDetailActivity with the row uuid.
            case 10:
                NewsListInfoBean newsInfo10 = (NewsListInfoBean) mutilItem;
                bundle.putString("uuid", newsInfo10.getRow().getUuid());
                readyGo(GraphArticleDetailActivity.class, bundle);
                clickLogUuid(newsInfo10.getRow().getUuid());
                break;
            // Item types 11 and 13 route all seven row types ("1", "2", "4", "6", "3", "50",
            // "101") exactly as item type 1 does.
            case 11:
                NewsListInfoBean newsInfo11 = (NewsListInfoBean) mutilItem;
                if (newsInfo11.getType().equals("1")) {//画文章
                    bundle.putString("uuid", newsInfo11.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, bundle);
                } else if (newsInfo11.getType().equals("2")) {//视频
                    bundle.putString("uuid", newsInfo11.getRow().getUuid());
                    if (newsInfo11.getRow().getCover_list() != null && newsInfo11.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", newsInfo11.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (newsInfo11.getType().equals("4")) {
                    bundle.putString("uuid", newsInfo11.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, bundle);
                } else if (newsInfo11.getType().equals("6")) {
                    bundle.putString("uuid", newsInfo11.getRow().getUuid());
                    bundle.putString("type", "6");

                    if (newsInfo11.getRow().getCover_list() != null && newsInfo11.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", newsInfo11.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                } else if (newsInfo11.getType().equals("3")) {
                    bundle.putString("uuid", newsInfo11.getRow().getUuid());
                    bundle.putString("special_type", newsInfo11.getRow().getSpecial_type());
                    readyGo(SpecialDetailActivity.class, bundle);
                } else if (newsInfo11.getType().equals("50")) {
                    if (newsInfo11.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(newsInfo11.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid("" + newsInfo11.getRow().getUuid());
                        mShareModel.setUrl("" + newsInfo11.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", newsInfo11.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                } else if (newsInfo11.getType().equals("101")) {
                    if (newsInfo11.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(newsInfo11.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid("" + newsInfo11.getRow().getUuid());
                        mShareModel.setUrl("" + newsInfo11.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", newsInfo11.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }
                clickLogUuid(newsInfo11.getRow().getUuid());
                break;
            // Item types 12 and 15 route as item type 2 does: only video and live rows open a
            // screen.
            case 12:
                NewsListInfoBean newsInfo12 = (NewsListInfoBean) mutilItem;
                if (newsInfo12.getType().equals("2")) {//视频
                    bundle.putString("uuid", newsInfo12.getRow().getUuid());
                    if (newsInfo12.getRow().getCover_list() != null && newsInfo12.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", newsInfo12.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (newsInfo12.getType().equals("6")) {
                    bundle.putString("uuid", newsInfo12.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (newsInfo12.getRow().getCover_list() != null && newsInfo12.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", newsInfo12.getRow().getCover_list().get(0).getUrl());
                    }

                    readyGo(LiveDetailActivity.class, bundle);
                }
                clickLogUuid(newsInfo12.getRow().getUuid());
                break;
            case 13:
                NewsListInfoBean newsInfo13 = (NewsListInfoBean) mutilItem;
                if (newsInfo13.getType().equals("1")) {//画文章
                    bundle.putString("uuid", newsInfo13.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, bundle);
                } else if (newsInfo13.getType().equals("2")) {//视频
                    bundle.putString("uuid", newsInfo13.getRow().getUuid());
                    if (newsInfo13.getRow().getCover_list() != null && newsInfo13.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", newsInfo13.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (newsInfo13.getType().equals("4")) {
                    bundle.putString("uuid", newsInfo13.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, bundle);
                } else if (newsInfo13.getType().equals("6")) {
                    bundle.putString("uuid", newsInfo13.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (newsInfo13.getRow().getCover_list() != null && newsInfo13.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", newsInfo13.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                } else if (newsInfo13.getType().equals("3")) {
                    bundle.putString("uuid", newsInfo13.getRow().getUuid());
                    bundle.putString("special_type", newsInfo13.getRow().getSpecial_type());
                    readyGo(SpecialDetailActivity.class, bundle);
                } else if (newsInfo13.getType().equals("50")) {
                    if (newsInfo13.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(newsInfo13.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid("" + newsInfo13.getRow().getUuid());
                        mShareModel.setUrl("" + newsInfo13.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", newsInfo13.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                } else if (newsInfo13.getType().equals("101")) {
                    if (newsInfo13.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(newsInfo13.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid("" + newsInfo13.getRow().getUuid());
                        mShareModel.setUrl("" + newsInfo13.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", newsInfo13.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }
                clickLogUuid(newsInfo13.getRow().getUuid());
                break;
            // Item type 14 handles only type "50" rows, and only when they carry ext_data.
            case 14:
                NewsListInfoBean newsInfo14 = (NewsListInfoBean) mutilItem;

                if (newsInfo14.getType().equals("50")) {
                    if (newsInfo14.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(newsInfo14.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid("" + newsInfo14.getRow().getUuid());
                        mShareModel.setUrl("" + newsInfo14.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", newsInfo14.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }
                clickLogUuid(newsInfo14.getRow().getUuid());
                break;
            case 15:
                NewsListInfoBean newsInfo15 = (NewsListInfoBean) mutilItem;
                if (newsInfo15.getType().equals("2")) {//视频
                    bundle.putString("uuid", newsInfo15.getRow().getUuid());
                    if (newsInfo15.getRow().getCover_list() != null && newsInfo15.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", newsInfo15.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (newsInfo15.getType().equals("6")) {
                    bundle.putString("uuid", newsInfo15.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (newsInfo15.getRow().getCover_list() != null && newsInfo15.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", newsInfo15.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                }
                clickLogUuid(newsInfo15.getRow().getUuid());
                break;

        }
        // This runs after every case, so even an item type with no case here closes the current
        // screen.
        finish();
    }

    /**
     * Sets up the old-style ballot list on rv_vote. It and initNewVote receive the same
     * voteListBeans instance and the same item_vote layout, and onSuccess calls addData on only
     * one of the two.
     */
    private void initVote() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);//创建布局管理
        mVoteListAdaper = new VoteListAdaper(R.layout.item_vote, voteListBeans);
        rv_vote.setLayoutManager(layoutManager);
        rv_vote.setAdapter(mVoteListAdaper);
        rv_vote.setFocusable(false);
        rv_vote.setNestedScrollingEnabled(false);
    }

    private void initNewVote() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);//创建布局管理
        mVoteListNewAdaper = new VoteListNewAdaper(R.layout.item_vote, voteListBeans);
        rv_newvote.setLayoutManager(layoutManager);
        rv_newvote.setAdapter(mVoteListNewAdaper);
        rv_newvote.setFocusable(false);
        rv_newvote.setNestedScrollingEnabled(false);
    }

    private void initMoreRecommend() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);//创建布局管理

        mMoreRecommendListAdaper = new MoreRecommendListAdaper(recommendListBeans);

        rv_more_recommend.setLayoutManager(layoutManager);
        rv_more_recommend.setAdapter(mMoreRecommendListAdaper);
        rv_more_recommend.setFocusable(false);
        rv_more_recommend.setNestedScrollingEnabled(false);

        // Each recognised row type opens its screen and then finishes this one. A "50" or "101"
        // row without ext_data, or an unknown type, stays on this screen. clickLogUuid runs after
        // the branch for every tap regardless.
        mMoreRecommendListAdaper.setOnItemClickListener((adapter, view, position) -> {

            Bundle bundle = new Bundle();
            NewsListInfoBean newsInfo = recommendListBeans.get(position);

            if (newsInfo.getType().equals("1")) {//画文章
                bundle.putString("uuid", newsInfo.getRow().getUuid());
                readyGo(NewsDetailActivity.class, bundle);
                finish();

            } else if (newsInfo.getType().equals("2")) {//视频
                bundle.putString("uuid", newsInfo.getRow().getUuid());
                if (newsInfo.getRow().getCover_list() != null && newsInfo.getRow().getCover_list().size() != 0) {
                    bundle.putString("COVER_URL", newsInfo.getRow().getCover_list().get(0).getUrl());
                }

                readyGo(VideoDetailActivity.class, bundle);
                finish();

            } else if (newsInfo.getType().equals("4")) {
                bundle.putString("uuid", newsInfo.getRow().getUuid());
                readyGo(GraphArticleDetailActivity.class, bundle);
                finish();

            } else if (newsInfo.getType().equals("6")) {
                bundle.putString("uuid", newsInfo.getRow().getUuid());
                bundle.putString("type", "6");

                if (newsInfo.getRow().getCover_list() != null && newsInfo.getRow().getCover_list().size() != 0) {
                    bundle.putString("COVER_URL", newsInfo.getRow().getCover_list().get(0).getUrl());
                }
                readyGo(LiveDetailActivity.class, bundle);
                finish();

            } else if (newsInfo.getType().equals("3")) {
                bundle.putString("uuid", newsInfo.getRow().getUuid());
                bundle.putString("special_type", newsInfo.getRow().getSpecial_type());
                readyGo(SpecialDetailActivity.class, bundle);
                finish();

            } else if (newsInfo.getType().equals("50")) {
                if (newsInfo.getRow().getExt_data() != null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(newsInfo.getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid("" + newsInfo.getRow().getUuid());
                    mShareModel.setUrl("" + newsInfo.getRow().getExt_data().getArticle_url());
                    bundle.putBoolean("ShareAble", true);
                    bundle.putSerializable("mShareModel", mShareModel);
                    bundle.putString("url", newsInfo.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                    finish();
                }
            } else if (newsInfo.getType().equals("101")) {
                if (newsInfo.getRow().getExt_data() != null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(newsInfo.getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid("" + newsInfo.getRow().getUuid());
                    mShareModel.setUrl("" + newsInfo.getRow().getExt_data().getArticle_url());
                    bundle.putBoolean("ShareAble", true);
                    bundle.putSerializable("mShareModel", mShareModel);
                    bundle.putString("url", newsInfo.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                    finish();
                }
            }
            clickLogUuid(newsInfo.getRow().getUuid());
        });
    }

    /**
     * Reports a click for the given uuid with the source "app" as a fire-and-forget request on IO
     * threads. Prefixing with "" turns a null uuid into the text "null", and the response is
     * ignored.
     */
    private void clickLogUuid(String uuid) {
        HttpManager.getInstance().createReq(ApiStore.class).clickLog("app", "" + uuid)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response response, String msg) {

                    }
                });
    }


    /**
     * Single dispatcher for the page's clickable views, chosen by view id. Handlers that use
     * article data read newsTempDetailBean, so before the detail arrives they see the empty
     * initial bean.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nodata_left:
                finish();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_deepreading_share:
                // mDeepReadingBean is null when the deep-reading flag arrived without its bean,
                // and the tap then does nothing.
                if (mDeepReadingBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mDeepReadingBean", mDeepReadingBean);
                    readyGo(DeepReadingShareActivity.class, bundle);
                }
                break;
            case R.id.iv_share_qq:
                // Each direct-share button asks the share SDK whether the target app is installed,
                // then copies the description, title and share URL from the detail into the shared
                // mShareModel, validates it and shares. Only this SHARE_MEDIA.QQ path first
                // requests WRITE_EXTERNAL_STORAGE. Its share happens inside the permission
                // callback, after this switch has returned.
                boolean hasInstalledQQ = UMShareAPI.get(App.getAppContext()).isInstall(this, SHARE_MEDIA.QQ);
                if (!hasInstalledQQ) {
                    ToastUtils.showToast("尚未安装QQ,安装后可分享");
                    return;
                }
                if (newsTempDetailBean == null) {
                    return;
                }

                // Prefixing with "" turns a null field into the four-letter text "null".
                // isShareContentCompleted treats that as non-empty, so its defaults apply only to
                // fields that were truly empty strings.
                mShareModel.setDesc("" + newsTempDetailBean.getDesc());
                mShareModel.setTitle("" + newsTempDetailBean.getTitle());
                mShareModel.setUrl("" + newsTempDetailBean.getShare_url());
                RxPermissions rxPermission = new RxPermissions(this);
                // The lambda runs once the permission result is known. On a grant it validates and
                // shares; on a refusal it only shows a toast.
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (!isShareContentCompleted()) {
                            ToastUtils.showToast("分享内容不能为空");
                            return;
                        }
                        share(SHARE_MEDIA.QQ);
                    } else {
                        showToast("您暂无存储权限~");
                    }
                });


                break;

            case R.id.iv_share_wechat:
                // This follows the same steps as the QQ path but without the storage permission
                // request. The SHARE_MEDIA.WEIXIN_CIRCLE and SINA cases below repeat it for their
                // platforms.
                boolean hasInstalledwx = UMShareAPI.get(App.getAppContext()).isInstall(this, SHARE_MEDIA.WEIXIN);
                if (!hasInstalledwx) {
                    ToastUtils.showToast("尚未安装微信,安装后可分享");
                    return;
                }
                if (newsTempDetailBean == null) {
                    return;
                }
                mShareModel.setDesc("" + newsTempDetailBean.getDesc());
                mShareModel.setTitle("" + newsTempDetailBean.getTitle());
                mShareModel.setUrl("" + newsTempDetailBean.getShare_url());
                if (!isShareContentCompleted()) {
                    ToastUtils.showToast("分享内容不能为空");
                    return;
                }
                share(SHARE_MEDIA.WEIXIN);

                break;

            case R.id.iv_share_wechat_circle:
                boolean hasInstalledwx2 = UMShareAPI.get(App.getAppContext()).isInstall(this, SHARE_MEDIA.WEIXIN);
                if (!hasInstalledwx2) {
                    ToastUtils.showToast("尚未安装微信,安装后可分享");
                    return;
                }

                if (newsTempDetailBean == null) {
                    return;
                }
                mShareModel.setDesc("" + newsTempDetailBean.getDesc());
                mShareModel.setTitle("" + newsTempDetailBean.getTitle());
                mShareModel.setUrl("" + newsTempDetailBean.getShare_url());
                if (!isShareContentCompleted()) {
                    ToastUtils.showToast("分享内容不能为空");
                    return;
                }
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;

            case R.id.iv_share_sina:
                boolean hasInstalledsina = UMShareAPI.get(App.getAppContext()).isInstall(this, SHARE_MEDIA.SINA);
                if (!hasInstalledsina) {
                    ToastUtils.showToast("尚未安装微博,安装后可分享");
                    return;
                }
                if (newsTempDetailBean == null) {
                    return;
                }
                mShareModel.setDesc("" + newsTempDetailBean.getDesc());
                mShareModel.setTitle("" + newsTempDetailBean.getTitle());
                mShareModel.setUrl("" + newsTempDetailBean.getShare_url());

                if (!isShareContentCompleted()) {
                    ToastUtils.showToast("分享内容不能为空");
                    return;
                }
                share(SHARE_MEDIA.SINA);

                break;

            // tv_comment and tv_all_comments both open CommentListActivity for this uuid, and
            // tv_write_comment opens SendCommentActivity.
            case R.id.tv_comment:
                Bundle bundle = new Bundle();
                bundle.putString("uuid", uuid);
                readyGo(CommentListActivity.class, bundle);
                break;

            case R.id.tv_write_comment:
                Bundle bundlewrite = new Bundle();
                bundlewrite.putString("uuid", uuid);
                readyGo(SendCommentActivity.class, bundlewrite);
                break;

            case R.id.cv_draw:
                // Opens the first draw entry's url in WebShowActivity with ShareAble set to false,
                // unlike the ad and list web pages, which are opened shareable.
                if (newsTempDetailBean != null && newsTempDetailBean.getDraw() != null && newsTempDetailBean.getDraw().size() != 0) {
                    Bundle bundle1 = new Bundle();
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(newsTempDetailBean.getDraw().get(0).getTitle());
                    mShareModel.setDesc("" + newsTempDetailBean.getDraw().get(0).getIntroduce());
                    mShareModel.setUrl("" + newsTempDetailBean.getDraw().get(0).getUrl());
                    bundle1.putBoolean("ShareAble", false);
                    bundle1.putSerializable("mShareModel", mShareModel);
                    bundle1.putString("url", "" + newsTempDetailBean.getDraw().get(0).getUrl());
                    readyGo(WebShowActivity.class, bundle1);
                }

                break;
            case R.id.iv_ad:
                // The ad tap repeats the checks from onSuccess and also requires ext_data, so it
                // does nothing when the ad block was hidden or has no target URL.
                if (newsTempDetailBean != null && newsTempDetailBean.getAdvertisement_list() != null && newsTempDetailBean.getAdvertisement_list().size() != 0 && newsTempDetailBean.getAdvertisement_list().get(0).getRow() != null && newsTempDetailBean.getAdvertisement_list().get(0).getRow().getExt_data() != null) {
                    Bundle bundle1 = new Bundle();
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(newsTempDetailBean.getAdvertisement_list().get(0).getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid("" + newsTempDetailBean.getAdvertisement_list().get(0).getRow().getUuid());
                    mShareModel.setUrl("" + newsTempDetailBean.getAdvertisement_list().get(0).getRow().getExt_data().getArticle_url());
                    bundle1.putBoolean("ShareAble", true);
                    bundle1.putSerializable("mShareModel", mShareModel);
                    bundle1.putString("url", newsTempDetailBean.getAdvertisement_list().get(0).getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle1);
                }

                break;
            case R.id.tv_zan:


                // A second like is refused locally once is_praise is "1"; gotoZan sets that value
                // after a successful praise.
                if (newsTempDetailBean != null) {
                    if ("1".equals(newsTempDetailBean.getIs_praise())) {
                        ToastUtils.showToast("您已经点过赞了！");
                        return;
                    }
                    gotoZan();
                }
                break;
            case R.id.tv_all_comments:
                Bundle bundle2 = new Bundle();
                bundle2.putString("uuid", uuid);
                readyGo(CommentListActivity.class, bundle2);
                break;

            case R.id.tv_issub:
                gotosub();
                break;

            case R.id.tv_popular_column_name:
                Bundle bundleColumn = new Bundle();
                // Index 0 exists whenever this view is visible, because onSuccess shows the column
                // block only for a non-empty column_info. The entry is passed on as mHotcolumBean.
                bundleColumn.putSerializable("mHotcolumBean", (Serializable) newsTempDetailBean.getColumn_info().get(0));
                readyGo(AllPopularColumnActivity.class, bundleColumn);
                break;

            // tv_share and iv_right behave the same. Once storage permission is granted, they
            // report a share pv event for this uuid, fill mShareModel from the detail and open the
            // ShareHelper popup. A refusal only shows a toast.
            case R.id.tv_share:
                if (newsTempDetailBean != null) {
                    RxPermissions rxPermission2 = new RxPermissions(this);
                    rxPermission2.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                        if (aBoolean) {
                            HttpManager.getInstance().createReq(ApiStore.class).pv("bjnews", "share", "article_detail", "android", "" + uuid)
                                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                                    .subscribe(new BaseNoUIObserver<Response>() {
                                        @Override
                                        public void onSuccess(Response response, String msg) {
                                        }
                                    });
                            mShareModel.setDesc("" + newsTempDetailBean.getDesc());
                            mShareModel.setTitle("" + newsTempDetailBean.getTitle());
                            mShareModel.setUrl("" + newsTempDetailBean.getShare_url());
                            mShareHelper.showPopupWindow(mContext, mShareModel);
                        } else {
                            showToast("您暂无存储权限~");
                        }
                    });

                }
                break;
            case R.id.iv_right:
                if (newsTempDetailBean != null) {
                    RxPermissions rxPermission2 = new RxPermissions(this);
                    rxPermission2.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                        if (aBoolean) {
                            HttpManager.getInstance().createReq(ApiStore.class).pv("bjnews", "share", "article_detail", "android", "" + uuid)
                                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                                    .subscribe(new BaseNoUIObserver<Response>() {
                                        @Override
                                        public void onSuccess(Response response, String msg) {
                                        }
                                    });
                            mShareModel.setDesc("" + newsTempDetailBean.getDesc());
                            mShareModel.setTitle("" + newsTempDetailBean.getTitle());
                            mShareModel.setUrl("" + newsTempDetailBean.getShare_url());
                            mShareHelper.showPopupWindow(mContext, mShareModel);

                        } else {
                            showToast("您暂无存储权限~");
                        }
                    });
                }

                break;
            case R.id.tv_voteall:
                // Builds one JSON object per question that has options, holding qid and a
                // comma-joined list of checked option ids. For question 7 with options 11 and 13
                // checked, data becomes [{"qid":"7","ids":"11,13"}]. Questions without options are
                // skipped, so an empty question list sends [].
                JsonArray qidlist = new JsonArray();

                for (int i = 0; i < voteListBeans.size(); i++) {
                    if (voteListBeans.get(i).getOption_list() != null && voteListBeans.get(i).getOption_list().size() != 0) {
                        JsonObject qidandIdsjson = new JsonObject();
                        StringBuffer sb = new StringBuffer();
                        boolean has = false;
                        for (int j = 0; j < voteListBeans.get(i).getOption_list().size(); j++) {

                            if (voteListBeans.get(i).getOption_list().get(j).isChecked()) {
                                sb.append("" + voteListBeans.get(i).getOption_list().get(j).getId());
                                sb.append(",");
                                has = true;
                            }
                        }

                        // One question with options but nothing checked cancels the whole
                        // submission with a toast, before any request is made or any local state
                        // changes.
                        if (!has) {
                            showToast("您还有问题没有选择投票哦~");
                            return;
                        }

                        qidandIdsjson.addProperty("qid", "" + voteListBeans.get(i).getQ_id());
                        // has guarantees that at least one id followed by a comma was appended, so
                        // deleteCharAt always removes a trailing comma here.
                        qidandIdsjson.addProperty("ids", "" + sb.deleteCharAt(sb.length() - 1).toString());
                        qidlist.add(qidandIdsjson);
                    }
                }

                String data = qidlist.toString();
                // The loading dialog shown here is dismissed in gotoAllBallot's success,
                // completion or failure callbacks.
                showLoading();
                gotoAllBallot(data);

                break;
            default:

                break;
        }
    }

    /**
     * Posts the serialized answers. On success it updates the local question objects to match the
     * vote, without fetching the detail again.
     */
    private void gotoAllBallot(String data) {
        HttpManager.getInstance()
                .createReq(ApiStore.class)
                .ballot("" + data)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered through mContext when that is a
                        // BaseActivity, and then the base observer's onSubscribe runs.
                        if (mContext != null && mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).addDisposable(d);
                        }
                        super.onSubscribe(d);
                    }


                    @Override
                    public void onSuccess(Response response, String msg) {

                        dismissLoading();
                        // Each checked option gets is_ballot "1" and one more vote in
                        // total_ballot_num, for example "4" to "5". A question with at least one
                        // checked option also gains one in person_num, for example "10" to "11",
                        // and is marked voted. Both counts go through Integer.parseInt, so they
                        // have to be numeric strings.
                        for (int i = 0; i < voteListBeans.size(); i++) {
                            if (voteListBeans.get(i).getOption_list() != null && voteListBeans.get(i).getOption_list().size() != 0) {
                                boolean votea = false;
                                for (int j = 0; j < voteListBeans.get(i).getOption_list().size(); j++) {
                                    if (voteListBeans.get(i).getOption_list().get(j).isChecked()) {
                                        voteListBeans.get(i).getOption_list().get(j).setIs_ballot("1");

                                        int oringinNum1 = Integer.parseInt(voteListBeans.get(i).getOption_list().get(j).getTotal_ballot_num());
                                        int nowNum1 = oringinNum1 + 1;
                                        voteListBeans.get(i).getOption_list().get(j).setTotal_ballot_num("" + nowNum1);
                                        votea = true;
                                    }
                                }
                                if (votea) {
                                    int oringinNum = Integer.parseInt(voteListBeans.get(i).getPerson_num());
                                    int nowNum = oringinNum + 1;
                                    voteListBeans.get(i).setPerson_num("" + nowNum);
                                    voteListBeans.get(i).setVoted(votea);
                                }
                            }
                        }

                        // The submit button switches to its disabled 已投票 state. Only the new-style
                        // adapter is refreshed, since the submit button belongs to the style "1"
                        // ballot.
                        tv_voteall.setBackgroundResource(R.drawable.bg_f4f4f4_round_3dp);
                        tv_voteall.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_9e9e));
                        tv_voteall.setText("已投票");
                        tv_voteall.setEnabled(false);
                        mVoteListNewAdaper.notifyDataSetChanged();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                        ToastUtils.showToast("" + e.getMsg());
                    }
                });
    }


    /**
     * Toggles the subscription to this article's first column. Without the islogined preference,
     * it asks the user to log in and opens PwdLoginActivity. Otherwise is_subscribe decides the
     * request: any value other than "1" sends "1" and leads to the 已订阅 state, while "1" sends "2"
     * and leads back to +订阅.
     */
    private void gotosub() {
        if (!SPUtils.getBoolean("islogined", false)) {
            showToast("请先登录！");
            readyGo(PwdLoginActivity.class);
            return;
        }

        // Index 0 is read here. This path is reached from tv_issub, which sits in the column block
        // that onSuccess shows only for a non-empty column_info.
        if (!"1".equals(newsTempDetailBean.getColumn_info().get(0).getIs_subscribe())) {
            showLoading();
            HttpManager.getInstance().createReq(ApiStore.class).subscribe("" + newsTempDetailBean.getColumn_info().get(0).getColumn_id(), "1")
                    .compose(RxSchedulersHelper.io_main()).subscribe(new BaseObserver<Response>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    super.onSubscribe(d);
                    addDisposable(d);
                }

                @Override
                public void onSuccess(Response response, String msg) {

                    showToast("" + msg);
                    // A successful request updates the column's checked flag and the button style,
                    // and the toast shows the server message. The dialog is closed by onComplete
                    // or onFailure.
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
        } else {
            showLoading();
            HttpManager.getInstance().createReq(ApiStore.class).subscribe("" + newsTempDetailBean.getColumn_info().get(0).getColumn_id(), "2")
                    .compose(RxSchedulersHelper.io_main()).subscribe(new BaseObserver<Response>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    super.onSubscribe(d);
                    addDisposable(d);
                }

                @Override
                public void onSuccess(Response response, String msg) {

                    showToast("" + msg);

                    // This mirrors the subscribe success handler: the checked flag is cleared and
                    // the button returns to the theme-coloured +订阅 style.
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


        }
    }

    /**
     * 分享的具体操作
     *
     * @param platform 具体哪个平台
     */
    private void share(SHARE_MEDIA platform) {
        // Shares mShareModel as a web link to the chosen platform, with the launcher icon as the
        // thumbnail; the outcome arrives in mShareListener. The onClick paths fill the URL, title
        // and description just before calling this.
        UMImage image = new UMImage(mContext, R.mipmap.ic_launcher_icon);
        UMWeb web = new UMWeb(mShareModel.getUrl());
        web.setTitle(mShareModel.getTitle());
        web.setThumb(image);
        web.setDescription(mShareModel.getDesc());
        new ShareAction(this).setPlatform(platform)
                .setCallback(mShareListener)
                .withMedia(web)
                .share();
    }

    /**
     * Every end state of a share dismisses any loading dialog, and only an error also shows a
     * toast. onStart does nothing.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissLoading();
        }


        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissLoading();
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissLoading();
        }
    };
    /**
     * Popup share panel used by tv_share and iv_right. It receives the same mShareModel that the
     * direct-share buttons use.
     */
    private ShareHelper mShareHelper = new ShareHelper();

    /**
     * Fills an empty description and an empty title with fixed defaults, then requires a URL.
     * Because the defaults are non-empty, the later title and description checks always pass, so
     * false comes only from a null model or an empty URL.
     */
    private boolean isShareContentCompleted() {
        if (mShareModel == null) {
            return false;
        }
        if (TextUtils.isEmpty(mShareModel.getDesc())) {
            mShareModel.setDesc("好新闻 无止境");
        }
        if (TextUtils.isEmpty(mShareModel.getTitle())) {
            mShareModel.setTitle("内蒙古头条客户端");
        }

        if (TextUtils.isEmpty(mShareModel.getUrl())) {
            return false;
        }
        if (TextUtils.isEmpty(mShareModel.getTitle())) {
            return false;
        }
        if (TextUtils.isEmpty(mShareModel.getDesc())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * A single ShareModel is reused by every share path here. Each path overwrites its
     * description, title and URL before the model is validated or shown.
     */
    private ShareModel mShareModel = new ShareModel();

    /**
     * Forwards activity results to UMShareAPI so the share SDK can complete the share flows it
     * started from this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends a praise for this article. On success the bean is marked liked, the icon is
     * highlighted, and the count in tvZan is incremented from its current text, for example "12"
     * to "13". A non-numeric count throws inside the try and is only logged, which leaves the icon
     * changed but the number as it was.
     */
    private void gotoZan() {
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class).detailPraise("1", uuid).compose(RxSchedulersHelper.io_main()).subscribe(new BaseObserver<Response>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onSuccess(Response response, String msg) {
                try {
                    newsTempDetailBean.setIs_praise("1");
                    tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_highlight, 0, 0, 0);
                    // The base for the increment is the number currently on screen, not zan_num
                    // from the bean.
                    int currentzanCount = Integer.parseInt(tvZan.getText().toString().trim()) + 1;
                    tvZan.setText("" + currentzanCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                dismissLoading();

            }

            @Override
            public void onFailure(ApiException e) {
                dismissLoading();


            }
        });
    }

    @Override
    protected void onDestroy() {
        // Tears the WebView down before super.onDestroy. It hides the view, loads an empty page,
        // clears history, detaches the view from its parent, destroys it and drops the field, so
        // no later code reaches the destroyed view through mWebView.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            // destroy() is called only after the view has left its parent, and the field is set to
            // null straight afterwards.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();

    }

}
