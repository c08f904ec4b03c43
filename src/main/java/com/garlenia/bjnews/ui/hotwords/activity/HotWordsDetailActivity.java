/*
 * Shows the articles for a set of hot words as full-screen pages in a vertical pager. The keyword
 * list arrives as the "keyWords" intent extra and is sent as one string to
 * ApiStore.getHotWordsDetail. The returned list is stored in mDatas and handed to a DummyAdapter.
 * mDatas is shared by the page counter, the adapter setup and isLastPositon. isFinishRead swaps
 * the pager for the finished panel, choosing its options from a per-day read count kept through
 * SPUtils, while onClick (wired by the binding class) closes the screen.
 */
package com.garlenia.bjnews.ui.hotwords.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.FiveMinuteBean;
import com.garlenia.bjnews.model.bean.HotwordLocalBean;
import com.garlenia.bjnews.model.bean.HotwordLookinfo;
import com.garlenia.bjnews.ui.hotwords.adapter.DummyAdapter;
import com.garlenia.bjnews.utils.CommonUtils;
import com.garlenia.bjnews.utils.HotwordsPagerTransformer;
import com.garlenia.bjnews.widget.VerticalViewPager;

import butterknife.BindView;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HotWordsDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_hotwords_viewpager)
    RelativeLayout mRlHotwordsViewPager;
    @BindView(R.id.ll_hotweords_finished)
    RelativeLayout mLlHotwordsFinished;
    @BindView(R.id.rl_init)
    RelativeLayout mRlinit;
    @BindView(R.id.vertical_viewpager)
    VerticalViewPager verticalViewPager;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    /**
     * Replaced with a new adapter each time a request succeeds with a non-null list.
     */
    private DummyAdapter mAdapter;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.tv_push_me)
    TextView tv_push_me;
    @BindView(R.id.tv_finishreadtwo)
    TextView tv_finishreadtwo;
    @BindView(R.id.tv_again_five_mintues)
    TextView tv_again_five_mintues;

    /**
     * Hot words chosen earlier; overwritten in init by the intent extra before the request is
     * built from it.
     */
    private List<HotwordLocalBean> keyWords = new ArrayList<>();
    /**
     * Starts empty so the counter and isLastPositon can run before any data loads; replaced by the
     * response list on success.
     */
    private List<FiveMinuteBean> mDatas = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_hotwords_detail;
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        if (getIntent() != null) {
            keyWords = (ArrayList<HotwordLocalBean>) getIntent().getSerializableExtra("keyWords");
        }

        verticalViewPager.setPageTransformer(true, new HotwordsPagerTransformer());
        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based page counter, e.g. position 2 of 5 articles reads "3/5"; the
                // size is read from mDatas at each page change.
                mTvBottom.setText("上拉进入下一篇 " + (position + 1) + "/" + mDatas.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // The request runs only after the pager listener is set, so the first response drives a
        // pager that is already configured.
        getHotWordsDetail();

    }


    private void getHotWordsDetail() {
        HttpManager.getInstance().createReq(ApiStore.class)
                .getHotWordsDetail(CommonUtils.listToString(keyWords))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<FiveMinuteBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Ties the subscription to the activity through BaseActivity's
                        // addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<FiveMinuteBean> s, String msg) {
                        // Success, failure and completion all hide the loading and finished panels
                        // and show the pager, so the pager is visible whatever the outcome.
                        mRlinit.setVisibility(View.GONE);
                        mLlHotwordsFinished.setVisibility(View.GONE);
                        mRlHotwordsViewPager.setVisibility(View.VISIBLE);
                        // A null body keeps the earlier empty mDatas and sets no adapter.
                        if (s != null) {
                            mDatas = s;
                            // The page listener only updates on page changes, so the counter for
                            // the first page is set here, e.g. "1/4" for four articles.
                            mTvBottom.setText("上拉进入下一篇 1/" + mDatas.size());

                            mAdapter = new DummyAdapter(getSupportFragmentManager(), s);
                            verticalViewPager.setAdapter(mAdapter);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        mRlinit.setVisibility(View.GONE);
                        mLlHotwordsFinished.setVisibility(View.GONE);
                        mRlHotwordsViewPager.setVisibility(View.VISIBLE);
                        dismissLoading();
                        // Appending "" turns a null message into the text "null" rather than
                        // passing null to showToast.
                        showToast(e.getMsg() + "");
                        super.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        mRlinit.setVisibility(View.GONE);
                        mLlHotwordsFinished.setVisibility(View.GONE);
                        mRlHotwordsViewPager.setVisibility(View.VISIBLE);
                        dismissLoading();
                        super.onComplete();
                    }
                });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_cancel:
            // Cancel, "one more five minutes" and back to hot words all just close this screen.
            case R.id.tv_again_five_mintues://再来五分钟
            case R.id.tv_back_hotwords:
                finish();
                break;
            // Shows a confirmation toast and closes; nothing else happens here.
            case R.id.tv_push_me://提醒我
                showToast("提醒成功");
                finish();
                break;
        }

    }


    /**
     * 判断是否已经是当前viewpager的最后一个position
     *
     * @return true 是, false 不是
     */
    public boolean isLastPositon() {

        // With 5 items this is true only at index 4; with an empty mDatas the target is -1, so it
        // is always false.
        return verticalViewPager.getCurrentItem() == mDatas.size() - 1;

    }

    /**
     * 判断每天是否阅读完两次,适配不同title
     */
    public void isFinishRead() {


        mRlinit.setVisibility(View.GONE);
        // Switches from the pager to the finished panel; the two options below are only ever made
        // visible here, never hidden.
        mLlHotwordsFinished.setVisibility(View.VISIBLE);
        mRlHotwordsViewPager.setVisibility(View.GONE);

        //如果看完2次,有提醒我选项
        if (ishadFinshedRead()) {
            tv_finishreadtwo.setVisibility(View.VISIBLE);
            tv_push_me.setVisibility(View.VISIBLE);
        } else {
            tv_again_five_mintues.setVisibility(View.VISIBLE);
        }

    }


    /**
     * True only when the stored record is dated today and its count is at least 2; this method
     * never increments the count, it only reads or resets it.
     */
    private boolean ishadFinshedRead() {


        HotwordLookinfo lookinfo = SPUtils.getObject(HotwordLookinfo.class);
        if (lookinfo != null) {
            // Today's date string; compared as text with the stored date, so any difference in the
            // string counts as a new day.
            String date = TimeUtil.millis2StringYMD(System.currentTimeMillis());
            //判断时间，时间是同一天，判断
            if (date.equals(lookinfo.getDate())) {
                // E.g. looknum 2 or 3 with today's date returns true; 1 falls through to false.
                if (lookinfo.getLooknum() >= 2) {
                    return true;
                }
            } else { //时间不是同一天，重置
                // A record from an earlier day is replaced by count 0 dated today, and the method
                // returns false.
                lookinfo = new HotwordLookinfo();
                lookinfo.setLooknum(0);
                lookinfo.setDate(TimeUtil.millis2StringYMD(System.currentTimeMillis()));

                SPUtils.putObject(lookinfo);
            }
        } else {//第一次默认看完的是0 ，重置

            // With no stored record, one is created with count 0 and today's date so later calls
            // find a record.
            lookinfo = new HotwordLookinfo();
            lookinfo.setLooknum(0);
            lookinfo.setDate(TimeUtil.millis2StringYMD(System.currentTimeMillis()));
            SPUtils.putObject(lookinfo);
        }
        return false;

    }


}
