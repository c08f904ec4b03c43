/*
 * Shows a picture-gallery article whose id (uuid) comes from the launch extras. It loads the
 * article detail over HTTP and renders it into a swipeable image banner, where each page sets its
 * own caption, counter and height. It also fills two comment lists, hot and latest, and keeps a
 * comment's like state the same in both. The loaded bean is kept in mTempGraphArticleDetailBean,
 * and later taps for sharing and liking read it. currentItem and count drive the left/right arrow
 * paging. Separate fire-and-forget requests record page views and shares.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.TimeUtil;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.helper.GraphArticleDetailSelectListener;
import com.garlenia.bjnews.holder.GraphArticleDetailLoader;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.CommentListBean;
import com.garlenia.bjnews.model.bean.DeepReadingBean;
import com.garlenia.bjnews.model.bean.GraphArticleDetailBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.myinterface.ZancallbackOnlistener;
import com.garlenia.bjnews.ui.deepreading.activity.DeepReadingShareActivity;
import com.garlenia.bjnews.ui.video.adapter.CommenListAdaper;
import com.garlenia.bjnews.utils.ScreenUtils;
import com.garlenia.bjnews.utils.ShareHelper;
import com.garlenia.bjnews.widget.ExpandableTextView;
import com.garlenia.bjnews.widget.MyBanner;
import com.luck.picture.lib.permissions.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Each remote call subscribes through addDisposable, and loading dialogs are shown around the
 * detail and like requests.
 */
public class GraphArticleDetailActivity extends BaseActivity {
    private boolean isFromDeepReading = false;
    /**
     * Replaced by the serializable extra when opened from deep reading; if that extra is absent it
     * becomes null, which the deep-reading share tap checks.
     */
    private DeepReadingBean mDeepReadingBean = new DeepReadingBean();
    /**
     * Stays empty until read from the launch extras; every request and every screen opened from
     * here is keyed by it.
     */
    private String uuid = "";
    private ShareModel mShareModel = new ShareModel();
    private ShareHelper mShareHelper = new ShareHelper();
    /**
     * The comment adapters are built on these same lists, so rows added with addData land here and
     * the like-sync loops can find them by comm_uuid.
     */
    private List<CommentListBean> commentListHot = new ArrayList<>();
    private List<CommentListBean> commentListLast = new ArrayList<>();
    /**
     * Index of the banner page last reported by the page listener; the arrow taps page relative to
     * it.
     */
    private int currentItem = 0;                //默认页面
    /**
     * Number of images in the loaded gallery; it stays 0 when the article has no images.
     */
    private int count = 0;
    /**
     * Starts as an empty bean so the share and like taps never see null before loading finishes;
     * initData replaces it with the server result.
     */
    private GraphArticleDetailBean mTempGraphArticleDetailBean = new GraphArticleDetailBean();

    @Override
    protected int getContentViewId() {
        // uuid is taken from the launch extras at the point the layout id is requested.
        uuid = getIntent().getExtras().getString("uuid");
        return R.layout.activity_graph_article_detail;
    }

    ImageView iv_deepreading_share, iv_toright, iv_toleft;
    TextView mTvPersonInfo, tv_lastcomment,
            tv_img_num, tv_news_detail_title, tvTime, tvZan, tvComment, tvHotcomment, mTvAllComments, tvShare;
    MyBanner mBanner;
    ExpandableTextView expandableTextView;
    RecyclerView rvCommentHot, rv_comment_last;
    LinearLayout ly_imags;
    RelativeLayout rl_nodata;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Defaults to false when the extra is missing, so the deep-reading share button stays
            // in its layout state.
            isFromDeepReading = mBundle.getBoolean("isFromDeepReading", false);
            if (isFromDeepReading) {
                mDeepReadingBean = (DeepReadingBean) mBundle.getSerializable("mDeepReadingBean");
                iv_deepreading_share.setVisibility(View.VISIBLE);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvCommentHot.setLayoutManager(linearLayoutManager);
        // One 1-pixel divider decoration is shared by both comment lists.
        RecyclerView.ItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(App.getAppContext()).
                colorResId(R.color.dividing_line_color_new).size(1).build();

        rvCommentHot.addItemDecoration(decoration);
        commenListAdaperHot = new CommenListAdaper(commentListHot);
        RecyclerView.ItemAnimator itemAnimator = rvCommentHot.getItemAnimator();
        // Turning off change animations makes notifyItemChanged after a like redraw the row in
        // place instead of cross-fading it.
        if (itemAnimator != null && itemAnimator instanceof SimpleItemAnimator) { // 取消动画
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // When a comment is liked in the hot list, the same comment (matched by comm_uuid) in the
        // latest list gets the same is_zan flag and count. For example, liking comm_uuid "a" with
        // zanNum 8 sets zan to "8" on the matching latest row and refreshes only that row.
        commenListAdaperHot.setZancallbackOnlistener(new ZancallbackOnlistener() {
            @Override
            public void onclik(String comm_uuid, int is_zan, int zanNum) {
                // Nothing to mirror when the id is empty or the latest list has no rows.
                if (TextUtils.isEmpty(comm_uuid) || commentListLast == null || commentListLast.size() == 0) {
                } else {
                    for (int i = 0; i < commentListLast.size(); i++) {
                        if (comm_uuid.equals(commentListLast.get(i).getComm_uuid())) {     //同步最新评论中同一条评论的点赞状态

                            commentListLast.get(i).setIs_zan(is_zan);
                            commentListLast.get(i).setZan(zanNum + "");
                            commenListAdaperLast.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        rvCommentHot.setAdapter(commenListAdaperHot);


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_comment_last.setLayoutManager(layoutManager);
        rv_comment_last.addItemDecoration(decoration);
        commenListAdaperLast = new CommenListAdaper(commentListLast);
        RecyclerView.ItemAnimator itemAnimator2 = rv_comment_last.getItemAnimator();
        if (itemAnimator2 != null && itemAnimator2 instanceof SimpleItemAnimator) { // 取消动画
            ((SimpleItemAnimator) itemAnimator2).setSupportsChangeAnimations(false);
        }
        // Mirror of the hot-list callback: a like made in the latest list is copied onto the
        // matching hot comment.
        commenListAdaperLast.setZancallbackOnlistener(new ZancallbackOnlistener() {
            @Override
            public void onclik(String comm_uuid, int is_zan, int zanNum) {
                if (TextUtils.isEmpty(comm_uuid) || commentListHot == null || commentListHot.size() == 0) {
                } else {
                    for (int i = 0; i < commentListHot.size(); i++) {
                        if (comm_uuid.equals(commentListHot.get(i).getComm_uuid())) {     //同步热评中同一条评论的点赞状态
                            commentListHot.get(i).setIs_zan(is_zan);
                            commentListHot.get(i).setZan(zanNum + "");
                            commenListAdaperHot.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        rv_comment_last.setAdapter(commenListAdaperLast);

        // The detail request starts after both adapters exist, because initData adds rows to them.
        getData();

        //进入详情即计入pv
        HttpManager.getInstance()
                .createReq(ApiStore.class)
                .pv("bjnews", "pv", "article_detail", "android", "" + uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    // The page-view hit is sent once per launch; its response is ignored and no UI
                    // is touched, so it is also observed on the io scheduler.
                    @Override
                    public void onSuccess(Response response, String msg) {
                    }
                });

    }

    private void getData() {
        // The loading indicator is dismissed in onFailure or onComplete, whichever ends the
        // stream.
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class)
                .graphArticleDetail(uuid)
                .compose(RxSchedulersHelper.<GraphArticleDetailBean>io_main())
                .subscribe(new BaseObserver<GraphArticleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResultCode(int code) {
                        super.onResultCode(code);
                        // A 404 result reveals the no-data overlay, and its back button
                        // (iv_nodata_left) closes the screen.
                        if (code == 404) {
                            rl_nodata.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onSuccess(GraphArticleDetailBean graphArticleDetailBean, String msg) {
                        // A null body leaves the screen unfilled, with no error shown.
                        if (graphArticleDetailBean != null) {
                            initData(graphArticleDetailBean);
                        }
                    }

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

    private void initData(GraphArticleDetailBean graphArticleDetailBean) {
        // Kept for the share and like taps, which read its title, share_url and is_praise.
        mTempGraphArticleDetailBean = graphArticleDetailBean;

        try {
            // publish_timestamp is in seconds and is multiplied by 1000 for milliseconds, e.g.
            // "1500000000" becomes 1500000000000. A null or non-numeric value throws, and the raw
            // publish_time string is shown instead.
            tvTime.setText(TimeUtil.millis2String2(Long.parseLong(graphArticleDetailBean.getPublish_timestamp()) * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            tvTime.setText(graphArticleDetailBean.getPublish_time());
        }

        // An is_praise value of "1" means the user already liked the article, so the highlighted
        // icon is shown.
        if ("1".equals(mTempGraphArticleDetailBean.getIs_praise())) {
            tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_highlight, 0, 0, 0);
        } else {
            tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_icon_like, 0, 0, 0);
        }
        // The counts are only overwritten when the server sends one; otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(mTempGraphArticleDetailBean.getZan_num())) {
            tvZan.setText(mTempGraphArticleDetailBean.getZan_num());
        }
        if (!TextUtils.isEmpty(mTempGraphArticleDetailBean.getComment_num())) {
            tvComment.setText(mTempGraphArticleDetailBean.getComment_num());
        }
        mTvPersonInfo.setText(graphArticleDetailBean.getHead_author());
        tv_news_detail_title.setText(graphArticleDetailBean.getTitle());

        // The banner block is shown only when there is at least one image; otherwise the whole
        // block is hidden.
        if (null != graphArticleDetailBean.getContent() && graphArticleDetailBean.getContent().size() != 0) {
            count = graphArticleDetailBean.getContent().size();
            ly_imags.setVisibility(View.VISIBLE);
            mBanner.isAutoPlay(false);
            mBanner.setImages(graphArticleDetailBean.getContent());
            // Arrows appear only for more than one image, since a single image has nowhere to
            // page.
            boolean isContainArrow = count > 1 ? true : false;
            if (isContainArrow) {
                iv_toleft.setVisibility(View.VISIBLE);
                iv_toright.setVisibility(View.VISIBLE);
            } else {
                iv_toleft.setVisibility(View.GONE);
                iv_toright.setVisibility(View.GONE);
            }

            // The loader's own left/right callbacks do nothing here; arrow paging is handled by
            // the iv_toleft and iv_toright cases in onClick.
            mBanner.setImageLoader(new GraphArticleDetailLoader(isContainArrow, new GraphArticleDetailSelectListener() {
                @Override
                public void toleft() {
                }

                @Override
                public void toright() {
                }
            }));

            mBanner.setBannerStyle(0);
            mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // This runs repeatedly while swiping. For the reported position it resizes the
                    // banner to that image's aspect ratio and updates the counter and caption.
                    currentItem = position;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                    layoutParams.height = getBannerHight(graphArticleDetailBean.getContent().get(position).getWidth(), graphArticleDetailBean.getContent().get(position).getHeight());   //修改Banner的高度
                    mBanner.setLayoutParams(layoutParams);

                    // Counter text is 1-based, e.g. position 0 of 5 images shows "1/5".
                    tv_img_num.setText((position + 1) + "/" + graphArticleDetailBean.getContent().size());
                    //设置图片集的文字内容
                    expandableTextView.setText(graphArticleDetailBean.getContent().get(position).getDesc());

                }

                @Override
                public void onPageSelected(int position) {
                    currentItem = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // start is called only after images, loader and listener are all configured.
            mBanner.start();
        } else {
            ly_imags.setVisibility(View.GONE);
        }

        if (null != graphArticleDetailBean.getComment_list() && graphArticleDetailBean.getComment_list().getHot_comment() != null && graphArticleDetailBean.getComment_list().getHot_comment().size() != 0) {
            tvHotcomment.setVisibility(View.VISIBLE);
            rvCommentHot.setVisibility(View.VISIBLE);
            // Hot comments are appended to commentListHot through the adapter, so the sync
            // callback of the latest list sees them.
            commenListAdaperHot.addData(graphArticleDetailBean.getComment_list().getHot_comment());
        } else {
            tvHotcomment.setVisibility(View.GONE);    //没有热评时隐藏热评区域
            rvCommentHot.setVisibility(View.GONE);
        }


        if (null != graphArticleDetailBean.getComment_list() && graphArticleDetailBean.getComment_list().getLast_comment() != null
                && graphArticleDetailBean.getComment_list().getLast_comment().getData() != null
                && graphArticleDetailBean.getComment_list().getLast_comment().getData().size() != 0) {

            commenListAdaperLast.addData(graphArticleDetailBean.getComment_list().getLast_comment().getData());

            // The "see all" link appears only when at least 3 latest comments came back, and it
            // shows the server's total. For example, a total of 12 shows "查看全部12条评论>>".
            if (graphArticleDetailBean.getComment_list().getLast_comment().getData().size() >= 3) {
                mTvAllComments.setVisibility(View.VISIBLE);
                mTvAllComments.setText("查看全部" + graphArticleDetailBean.getComment_list().getLast_comment().getTotal() + "条评论>>");
            } else {
                mTvAllComments.setVisibility(View.GONE);
            }
        } else {
            //显示占位图
            showBJNewsEmpty(commenListAdaperLast);
            mTvAllComments.setVisibility(View.GONE);
            tv_lastcomment.setVisibility(View.GONE);
        }


    }


    /**
     * @param RealWidth  真实宽度
     * @param RealHeight 真实高度
     * @return 按屏幕宽度等比缩放后的高度
     */
    public int getBannerHight(String RealWidth, String RealHeight) {
        // Missing dimensions fall back to a fixed 210dp height.
        if (TextUtils.isEmpty(RealWidth) || TextUtils.isEmpty(RealHeight)) {
            return DensityUtils.dip2px(mContext, 210);
        } else {

            try {
                int realWidth = Integer.parseInt(RealWidth);
                int realHeight = Integer.parseInt(RealHeight);
                int screenwidth = ScreenUtils.getScreenWidth(mContext);
                // The height/width ratio is rounded half-up to two decimals and applied to the
                // screen width. For example, a 1080×720 image gives 0.67, and on a 1080px screen
                // that is 723.6. A zero width gives an infinite ratio, and BigDecimal rejects it,
                // so the catch returns 210dp.
                double scale = new BigDecimal((float) realHeight / realWidth).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double scalehight = screenwidth * scale;
                MyLogger.e("--->scale", scale + "");
                MyLogger.e("--->screenwidth", screenwidth + "");
                MyLogger.e("--->scalehight", scalehight + "");
                // The "0" pattern rounds to a whole number (723.6 becomes "724"), which is parsed
                // back into the pixel height.
                DecimalFormat df = new DecimalFormat("0");//格式化
                String str = df.format(scalehight);

                return Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
                return DensityUtils.dip2px(mContext, 210);
            }
        }

    }

    /**
     * Assigned in init before any data arrives; the like callbacks of each list refer to the other
     * list's adapter.
     */
    private CommenListAdaper commenListAdaperHot, commenListAdaperLast;

    /**
     * 方法描述：设置评论列表的空布局，点击后跳转发表评论
     */
    protected void showBJNewsEmpty(BaseQuickAdapter adp) {
        View weatherEmptyView = View.inflate(mContext, R.layout.layout_empty_no_data_comment, null);
        // Tapping the empty placeholder opens the comment composer for this article.
        weatherEmptyView.findViewById(R.id.ll_empty_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("uuid", uuid);
                readyGo(SendCommentActivity.class, bundle);
            }
        });
        adp.setEmptyView(weatherEmptyView);
    }

    /**
     * Routes taps by view id; back, comments, write, share, deep-reading share, arrows and like
     * are handled here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The "see all" link and the comment-count button both open the full comment list for
            // this uuid.
            case R.id.tv_all_comments:
                Bundle bundle = new Bundle();
                bundle.putString("uuid", uuid);
                readyGo(CommentListActivity.class, bundle);
                break;
            case R.id.tv_comment:
                Bundle bundle1 = new Bundle();
                bundle1.putString("uuid", uuid);
                readyGo(CommentListActivity.class, bundle1);
                break;
            case R.id.tv_write_comment:
                Bundle bundle3 = new Bundle();
                bundle3.putString("uuid", uuid);
                readyGo(SendCommentActivity.class, bundle3);
                break;
            case R.id.tv_share:
                // Sharing first asks for storage permission. Only if it is granted does it record
                // a share hit and open the share popup, built from the loaded title and share_url.
                if (mTempGraphArticleDetailBean != null) {
                    RxPermissions rxPermission = new RxPermissions(this);
                    rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                HttpManager.getInstance()
                                        .createReq(ApiStore.class)
                                        .pv("bjnews", "share", "article_detail", "android", "" + uuid)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io())
                                        .subscribe(new BaseNoUIObserver<Response>() {
                                            @Override
                                            public void onSuccess(Response response, String msg) {
                                            }
                                        });
                                // The share description is a fixed text; only the title and link
                                // come from the article.
                                mShareModel.setDesc("来自内蒙古头条图说");
                                mShareModel.setTitle("" + mTempGraphArticleDetailBean.getTitle());
                                mShareModel.setUrl("" + mTempGraphArticleDetailBean.getShare_url());
                                mShareHelper.showPopupWindow(mContext, mShareModel);
                            } else {
                                showToast("您暂无存储权限~");
                            }
                        }
                    });

                }
                break;
            case R.id.iv_nodata_left:
                finish();
                break;
            case R.id.iv_deepreading_share:
                // Guards against the deep-reading extra having been absent, which leaves the bean
                // null.
                if (null != mDeepReadingBean) {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("mDeepReadingBean", mDeepReadingBean);
                    readyGo(DeepReadingShareActivity.class, mBundle);
                }

                break;
            case R.id.iv_toleft:
                // Paging wraps around. For example, with count 4, tapping left at index 0 jumps to
                // 3, and tapping right at index 3 goes back to 0.
                if (currentItem > 0) {
                    mBanner.setPosition(currentItem - 1);
                } else {
                    mBanner.setPosition(count - 1);
                }
                break;
            case R.id.iv_toright:
                if (currentItem < count - 1) {
                    mBanner.setPosition(currentItem + 1);
                } else {
                    mBanner.setPosition(0);
                }
                break;
            case R.id.tv_zan:
                if (mTempGraphArticleDetailBean != null) {
                    // The like state is checked locally first, so a repeat tap shows a toast and
                    // sends no request.
                    if ("1".equals(mTempGraphArticleDetailBean.getIs_praise())) {
                        ToastUtils.showToast("您已经点过赞了！");
                    } else {
                        gotoZan();
                    }
                }
                break;
            default:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the UMeng share SDK so it can finish share flows that it
        // launched in other activities.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    private void gotoZan() {
        showLoading();
        // Sends the like for this uuid; the screen only changes in onSuccess.
        HttpManager.getInstance().createReq(ApiStore.class)
                .detailPraise("4", uuid)
                .compose(RxSchedulersHelper.<Response>io_main())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Response newsBeans, String msg) {
                        try {
                            // On success the bean is marked liked so further taps are refused, and
                            // the icon is highlighted. The shown count is incremented from the
                            // view's own text, e.g. "12" becomes "13". If that text is not a
                            // number, the catch leaves the count unchanged and the icon already
                            // highlighted.
                            mTempGraphArticleDetailBean.setIs_praise("1");
                            tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_highlight, 0, 0, 0);
                            int praisenum = Integer.parseInt(tvZan.getText().toString().trim());
                            tvZan.setText((praisenum + 1) + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A failed like only hides the loading indicator; no message is shown and
                        // the icon and count stay unchanged.
                        dismissLoading();

                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is closed here as well as on failure, so the
                        // dialog is closed on either outcome.
                        dismissLoading();
                    }
                });
    }
}
