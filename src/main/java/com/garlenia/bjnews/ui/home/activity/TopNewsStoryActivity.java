/*
 * Plays a full-screen carousel of top stories read from shared preferences, one image or video
 * page per story, and shows each page for a timed interval before the pager moves on. init builds
 * two lists, the fragment list and topAllNewsStoryBeans, and they must stay index-aligned because
 * pager positions are used to look up stories. A GestureDetector on the pager handles three
 * gestures: an upward swipe opens the editor-info screen, a tap jumps to the story's target
 * screen, and a left swipe past the last page goes to the main screen. startTime drives a progress
 * bar and advances the pager, or leaves for the main screen after the last story.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.SPUtils;
import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.helper.FixedSpeedScroller;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.model.bean.TopNewsStoryBean;
import com.garlenia.bjnews.ui.home.adapter.CommonPageAdapter;
import com.garlenia.bjnews.ui.home.fragment.TopNewsStoryWithImageFragment;
import com.garlenia.bjnews.ui.home.fragment.TopNewsStoryWithVideoFragment;
import com.garlenia.bjnews.utils.PageTransformer3D;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TopNewsStoryActivity extends BaseActivity {

    /**
     * Both view fields are package-private rather than private so TopNewsStoryActivity_ViewBinding
     * can assign them once the layout is inflated.
     */
    ViewPager vp_topnews_story;

    ProgressBar progressBarHorizontal;

    /**
     * Pages handed to the adapter; init fills this list and then notifies the adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private CommonPageAdapter mAdapter;
    private GestureDetector mDetector;
    /**
     * Minimum travel in pixels along one axis for a fling to count as a swipe; a fling from y=900
     * to y=700 moves 200 up and passes, one from 900 to 800 does not.
     */
    protected static final float FLIP_DISTANCE = 150;

    public static Class<? extends ViewPager.PageTransformer>  AlphaChangeTransformer = com.garlenia.bjnews.utils.AlphaChangeTransformer.class;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_top_news_story;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter holds this same list object, so the fragments added further down appear once
        // notifyDataSetChanged is called.
        mAdapter = new CommonPageAdapter(getSupportFragmentManager(), fragments);
        vp_topnews_story.setAdapter(mAdapter);

        vp_topnews_story.setPageTransformer(true, new PageTransformer3D(25));

        // Keeps up to five pages on each side of the current one alive, so nearby image and video
        // fragments are not rebuilt while paging.
        vp_topnews_story.setOffscreenPageLimit(5);

        mDetector = new GestureDetector(TopNewsStoryActivity.this,
                new GestureDetector.OnGestureListener() {//创建并实现GestureDetector.OnGestureListener接口

                    @Override
                    public void onLongPress(MotionEvent e) {
                        MyLogger.e("v------", "onLongPress");
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2,
                                           float velocityX, float velocityY) {
                        // The upward check runs first and returns at once, so a diagonal fling
                        // that passes both thresholds counts as up, not left. It opens the editor
                        // info for the story on screen with request code 345, which
                        // onActivityResult matches.
                        if ((e1.getY() - e2.getY()) > FLIP_DISTANCE) {//Y方向移动超出阈值
                            MyLogger.e("MYTAG--", "向上滑...");
                            if (topAllNewsStoryBeans.size() != 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("mTopNewsStoryBean", topAllNewsStoryBeans.get(vp_topnews_story.getCurrentItem()));
                                readyGoForResult(TopNewsStoryEditorInfoActivity.class, 345, bundle);
                            }
                            return false;
                        }

                        // A left swipe only matters on the last page; elsewhere the ViewPager's
                        // own paging moves on. With an empty list the last index is -1, so this
                        // branch never fires.
                        if ((e1.getX() - e2.getX()) > FLIP_DISTANCE) {//X方向移动超出阈值
                            //当前滑动到最后一个Fragment，继续左滑，跳转到首页
                            if(vp_topnews_story.getCurrentItem()==topAllNewsStoryBeans.size()-1){
                                MyLogger.i("MYTAG", "继续向左滑...");
                                gotoMain();
                            }

                        }

                        return false;
                    }

                    @Override
                    public boolean onDown(MotionEvent e) {
                        MyLogger.e("v------", "onDown");
                        // Any touch cancels the page timer and hides and zeroes its bar, so a page
                        // the user is handling does not auto-advance; the next page selection
                        // restarts the countdown.
                        clearDisposable();
                        progressBarHorizontal.setVisibility(View.GONE);
                        progressBarHorizontal.setProgress(0);
                        return false;
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {
                        MyLogger.e("v------", "onShowPress");
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        MyLogger.e("v------", "onSingleTapUp");
                        // A tap opens the current story's target through gotoTopNews; it is
                        // skipped when no story was loaded.
                        if (topAllNewsStoryBeans.size() != 0) {
                            gotoTopNews(topAllNewsStoryBeans.get(vp_topnews_story.getCurrentItem()));
                        }
                        return false;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                            float distanceX, float distanceY) {

                        return false;
                    }


                });

        vp_topnews_story.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every listener callback returns false, so the detector reports the touch as
                // unhandled and the ViewPager still runs its own paging on the same events.
                return mDetector.onTouchEvent(event);
            }
        });

        // Stories saved under the key "topstory" are the only data source here; nothing is fetched
        // from the network.
        List<TopNewsStoryBean> dataList = SPUtils.getDataList("topstory", TopNewsStoryBean.class);
        topAllNewsStoryBeans.addAll(dataList);
        for (int i = 0; i < topAllNewsStoryBeans.size(); i++) {
            // Type "1" gets an image page and "2" a video page; any other type gets no page and is
            // removed from topAllNewsStoryBeans, so pager positions stay usable as indexes into
            // that list.
            if ("1".equals((topAllNewsStoryBeans.get(i).getStory_type()))) {
                fragments.add(TopNewsStoryWithImageFragment.getInstance(topAllNewsStoryBeans.get(i)));
            } else if ("2".equals((topAllNewsStoryBeans.get(i).getStory_type()))) {
                fragments.add(TopNewsStoryWithVideoFragment.getInstance(topAllNewsStoryBeans.get(i)));
            } else {
                // Decrementing i keeps the loop on the element that slid into this slot. With
                // types 1, 5, 2, removing index 1 moves the video story to index 1, which is
                // checked next.
                topAllNewsStoryBeans.remove(i);
                i--;
            }
        }
        mAdapter.notifyDataSetChanged();

        // First-run flag: it is stored as false before HotLoadingActivity is launched, so that
        // screen appears only on the first visit.
        if (SPUtils.getBoolean("isFirstTopStroy", true)) {
            SPUtils.save("isFirstTopStroy", false);
            readyGo(HotLoadingActivity.class);
        }

        vp_topnews_story.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each newly selected page starts its own countdown.
                startTime();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置ViewPager切换速度
        setViewPagerScrollSpeed();
        // onPageSelected is not called for the page shown at start, so the first page's countdown
        // is started here.
        startTime();

    }

    /**
     * 设置整个fragment页面的停留时间
     */
    private void startTime() {

        // Shows and zeroes the bar, then counts 5000 ticks one millisecond apart, about five
        // seconds per page. Each tick value, 0 up to 4999, is written as the progress; on
        // completion the pager moves to the next page, or from the last page gotoMain leaves the
        // screen.
        progressBarHorizontal.setVisibility(View.VISIBLE);
        progressBarHorizontal.setProgress(0);

        Observable.interval(0, 1, TimeUnit.MILLISECONDS)//每1ms发射一次
                .take(5000)//共发射5000次
                .map(l -> l)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered with the activity's disposables, so the clearDisposable call
                        // in onDown can stop this countdown.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Long along) {
                        // The tick is a long; going through a string turns it into the int that
                        // setProgress takes, so 1200L becomes 1200.
                        progressBarHorizontal.setProgress(Integer.parseInt(along + ""));
                    }


                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        progressBarHorizontal.setVisibility(View.GONE);
                        progressBarHorizontal.setProgress(0);
                        // Example with three stories: on page 2, 2 + 1 == 3, so the screen closes
                        // to the main screen; on page 0 the pager smooth-scrolls to page 1, whose
                        // onPageSelected starts the next countdown.
                        if (vp_topnews_story.getCurrentItem() + 1 == topAllNewsStoryBeans.size()) {
                            gotoMain();
                        } else {
                            vp_topnews_story.setCurrentItem(vp_topnews_story.getCurrentItem() + 1, true);
                        }
                    }

                });
    }

    private void setViewPagerScrollSpeed() {

        try {
            Field mField;

            // Replaces ViewPager's private scroller with a FixedSpeedScroller through reflection,
            // which changes how long page transitions take. If the field is missing or not
            // writable, the exception is swallowed and the pager keeps its default scroller.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(this);
            mField.set(vp_topnews_story,mScroller);

        } catch ( NoSuchFieldException | IllegalArgumentException |IllegalAccessException e) {
        }

    }

    /**
     * Stories in the same order as fragments; a pager position is used directly as an index into
     * this list.
     */
    private List<TopNewsStoryBean> topAllNewsStoryBeans = new ArrayList<>();

    private void gotoTopNews(TopNewsStoryBean topNewsStoryBean) {
        // The click is logged before any check, so it is sent even when the jump then fails for
        // missing data.
        clickLogUuid(topNewsStoryBean.getStory_uuid());
        Bundle bundle = new Bundle();
        // The point type picks the destination, and the first entry of story_point_data is its
        // key: "1" opens a news detail by uuid, "2" a special topic, "3" a web page. With null or
        // empty data a toast is shown and the carousel stays open; any other type does nothing
        // beyond the log.
        if ("1".equals(topNewsStoryBean.getStory_point_type())) {//1 单条资讯
            if (topNewsStoryBean.getStory_point_data() == null || topNewsStoryBean.getStory_point_data().size() == 0) {
                showToast("跳转数据为空，跳转失败");
            } else {
                // MainActivity is launched first and the destination second, and then the carousel
                // finishes.
                readyGo(MainActivity.class);
                bundle.putString("uuid", topNewsStoryBean.getStory_point_data().get(0));
                readyGo(NewsDetailActivity.class, bundle);
                finish();
            }
        } else if ("2".equals(topNewsStoryBean.getStory_point_type())) { //资讯为专题
            if (topNewsStoryBean.getStory_point_data() == null || topNewsStoryBean.getStory_point_data().size() == 0) {
                showToast("跳转数据为空，跳转失败");
            } else {
                readyGo(MainActivity.class);
                // c_type "3" opens SpecialDetailThirdActivity; any other c_type, null included, is
                // passed on as special_type to SpecialDetailActivity.
                if ("3".equals(topNewsStoryBean.getC_type())) {
                    bundle.putString("uuid", topNewsStoryBean.getStory_point_data().get(0));
                    readyGo(SpecialDetailThirdActivity.class, bundle);
                } else {
                    bundle.putString("uuid", topNewsStoryBean.getStory_point_data().get(0));
                    bundle.putString("special_type", topNewsStoryBean.getC_type());
                    readyGo(SpecialDetailActivity.class, bundle);
                }
                finish();
            }
        } else if ("3".equals(topNewsStoryBean.getStory_point_type())) {//3h5页面
            if (topNewsStoryBean.getStory_point_data() == null || topNewsStoryBean.getStory_point_data().size() == 0) {
                showToast("跳转数据为空，跳转失败");
            } else {
                readyGo(MainActivity.class);
                ShareModel mShareModel = new ShareModel();
                // Concatenation with an empty string turns a null field into the text "null"
                // rather than a null value.
                mShareModel.setTitle("" + topNewsStoryBean.getStory_title());
                mShareModel.setDesc("" + topNewsStoryBean.getStory_desc());
                mShareModel.setUuid("" + topNewsStoryBean.getStory_uuid());
                mShareModel.setUrl("" + topNewsStoryBean.getStory_point_data().get(0));
                // The link is passed both inside the share model and as "url" for the page to
                // load.
                bundle.putBoolean("ShareAble", true);
                bundle.putSerializable("mShareModel", mShareModel);
                bundle.putString("url", topNewsStoryBean.getStory_point_data().get(0));
                readyGo(WebShowActivity.class, bundle);
                finish();
            }
        }
    }

    private void clickLogUuid(String uuid) {
        // Sends a click record for the story with the fixed arguments "app" and "2". The request
        // runs on the io scheduler and its result is ignored.
        HttpManager.getInstance()
                .createReq(ApiStore.class)
                .clickLogOther("app", "" + uuid,"2")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response clickLogOtherBeanResponse, String extra) {

                    }

                });
    }

    public void gotoMain() {
        readyGo(MainActivity.class);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 345 is the request code used for the editor-info screen, which sets RESULT_OK only after
        // it has launched a destination; in that case the carousel closes too. Dismissing that
        // screen returns without OK, and the carousel stays.
        if (requestCode == 345 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
