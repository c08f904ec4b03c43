/*
 * Shows a cached splash advertisement, then moves on to MainActivity after a three-second
 * countdown or when the user skips. init reads the saved AdDataBean and, when the cached file
 * still exists, shows either an image ad loaded by Glide or a looping video ad in the
 * PLVideoTextureView; it then starts the countdown from handleSkip in every case. The lifecycle
 * methods pause, resume and release the player only when isVideoAd was set. Taps on the image,
 * video or title open the ad's ext_data url in WebShowActivity with a ShareModel, while the skip
 * text stops the countdown and goes straight to MainActivity.
 */
package com.garlenia.bjnews;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.SPUtils;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.bean.AdDataBean;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.utils.FileUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AdActivity extends BaseActivity {
    /**
     * Used only as a Glide target in the skip branch of onClick.
     */
    @BindView(R.id.iv_modle)
    ImageView iv_modle;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    @BindView(R.id.iv_ad)
    ImageView mIvAd;
    @BindView(R.id.video_ad)
    PLVideoTextureView videoAd;
    @BindView(R.id.ly_ad)
    LinearLayout lyAd;
    @BindView(R.id.tv_adtitle)
    TextView tvAdtitle;
    /**
     * Seconds left on the countdown; handleSkip resets it to 3, and the Rx chain subtracts the
     * tick index from it to get the number it displays.
     */
    private long mCountdownTime = 3;
    /**
     * Ad read from SPUtils in init; it may be null or point at a deleted file, so every click
     * branch null-checks it and its ext_data again.
     */
    private AdDataBean mLocalAdDataBean;
    /**
     * True only for type "2" ads; it guards the player calls in onPause, onResume and onDestroy so
     * an image ad never touches the video view.
     */
    private boolean isVideoAd=false;
    @Override
    protected void init(Bundle savedInstanceState) {
        // The ad is shown only when a bean was stored, its local path is non-empty and the file
        // still exists. Any failure hides the container, image and video, but the countdown below
        // still runs.
        mLocalAdDataBean = SPUtils.getObject(AdDataBean.class);
        if (mLocalAdDataBean == null || TextUtils.isEmpty(mLocalAdDataBean.getLocalFilePath())
                || !FileUtils.isFileExist(mLocalAdDataBean.getLocalFilePath())) {
            lyAd.setVisibility(View.GONE);
            mIvAd.setVisibility(View.GONE);
            videoAd.setVisibility(View.GONE);
        } else {
            // Type "1" is an image and "2" is a video; any other type leaves visibility as the
            // layout defines it and isVideoAd false.
            if ("1".equals(mLocalAdDataBean.getType())) {//图片广告
                tvAdtitle.setText(mLocalAdDataBean.getName());
                GlideImageLoader.loadImage(mContext, mLocalAdDataBean.getLocalFilePath(), mIvAd);
                mIvAd.setVisibility(View.VISIBLE);
                videoAd.setVisibility(View.GONE);
                lyAd.setVisibility(View.VISIBLE);
            } else if ("2".equals(mLocalAdDataBean.getType())) {//视频广告
                tvAdtitle.setText(mLocalAdDataBean.getName());
                mIvAd.setVisibility(View.GONE);
                videoAd.setVisibility(View.VISIBLE);
                isVideoAd=true;
                lyAd.setVisibility(View.VISIBLE);
                // Only prepares the player; playback is started by onResume, which checks the
                // isVideoAd flag set just above.
                initVideo(mLocalAdDataBean.getLocalFilePath());
            }
        }
        // Runs in every branch, so the screen leaves after the countdown even when there is no ad
        // to show.
        handleSkip();

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //默认状态栏字体颜色为黑色
                .navigationBarDarkIcon(true)   //默认导航栏图标是深色
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f) //自动状态栏字体变色必须指定状态栏颜色才可以生效
                .fitsSystemWindows(false)    //解决状态栏和布局重叠问题，默认为false，
                .init();  //必须调用方可沉浸式
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
    @Override
    protected void onPause() {
        if (videoAd != null&&isVideoAd) {
            videoAd.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (videoAd != null&&isVideoAd) {
            videoAd.start();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pauses, stops and drops the player before the base teardown; the null assignment makes
        // the null guards in onPause and onResume skip it afterwards.
        if (videoAd != null&&isVideoAd) {
            videoAd.pause();
            videoAd.stopPlayback();
            videoAd=null;
        }
        super.onDestroy();
    }

    private void initVideo(String path){
        videoAd.setVolume(0.5f,0.5f);
        videoAd.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);//默认在父布局，避免视频被放大导致模糊
        // Looping keeps the video running for the whole countdown even if the clip is shorter than
        // three seconds.
        videoAd.setLooping(true);
        videoAd.setVideoPath(path);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ad;
    }

    /**
     * 倒计时跳转
     */
    private void handleSkip() {
        mCountdownTime = 3;
        mTvSkip.setVisibility(View.VISIBLE);
        // interval(0, 1s) emits 0, 1, 2, ... starting at once; take(4) keeps ticks 0..3, and map
        // turns them into 3, 2, 1, 0. The label therefore counts down once per second, and
        // onComplete fires right after the 0 tick, about three seconds in.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(mCountdownTime + 1)
                .map(aLong -> mCountdownTime - aLong)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class so that clearDisposable in
                        // the skip branch can stop the countdown before it reaches onComplete.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // s_skip_time is a format string that receives the remaining seconds.
                        mTvSkip.setText(String.format(mContext.getString(R.string.s_skip_time), aLong));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Normal exit: after the 0 tick, readyGoThenKill opens MainActivity and
                        // ends this screen.
                        readyGo();
                    }
                });
    }

    private void readyGo() {
        readyGoThenKill(MainActivity.class);
    }

    @OnClick({R.id.tv_skip, R.id.iv_ad, R.id.video_ad,R.id.tv_adtitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                if (mLocalAdDataBean != null && mLocalAdDataBean.getExt_data() != null && !TextUtils.isEmpty(mLocalAdDataBean.getExt_data().getJump_url())){
                    try {
                        GlideImageLoader.loadImage(mContext, mLocalAdDataBean.getExt_data().getJump_url(), iv_modle);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                // Called before readyGo, so the countdown's onComplete does not call readyGo a
                // second time later.
                clearDisposable();

                readyGo();
                break;
            case R.id.iv_ad:
                // An ad tap needs a non-empty ext_data url; otherwise it is ignored and the
                // countdown goes on. MainActivity is opened first, then WebShowActivity receives
                // the url, the ShareAble flag and a ShareModel built from the ad's name, uuid and
                // url.
                if (mLocalAdDataBean != null && mLocalAdDataBean.getExt_data() != null && !TextUtils.isEmpty(mLocalAdDataBean.getExt_data().getUrl())) {
                    readyGo();
                    Bundle bundle = new Bundle();
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(mLocalAdDataBean.getName());
                    mShareModel.setDesc("来自示例新闻");
                    // Concatenating with an empty string turns a null uuid or url into the text
                    // "null" instead of passing null.
                    mShareModel.setUuid(""+mLocalAdDataBean.getUuid());
                    mShareModel.setUrl(""+mLocalAdDataBean.getExt_data().getUrl());
                    bundle.putBoolean("ShareAble",true);
                    bundle.putSerializable("mShareModel",mShareModel);
                    bundle.putString("url", mLocalAdDataBean.getExt_data().getUrl());
                    readyGo(WebShowActivity.class, bundle);
                }
                break;
            case R.id.tv_adtitle:
                // A title tap does the same as an image tap; only the order of the bundle puts
                // differs, which has no effect on the result.
                if (mLocalAdDataBean != null && mLocalAdDataBean.getExt_data() != null && !TextUtils.isEmpty(mLocalAdDataBean.getExt_data().getUrl())) {
                    readyGo();
                    Bundle bundle = new Bundle();
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(mLocalAdDataBean.getName());
                    mShareModel.setDesc("来自示例新闻");
                    mShareModel.setUuid(""+mLocalAdDataBean.getUuid());
                    mShareModel.setUrl(""+mLocalAdDataBean.getExt_data().getUrl());
                    bundle.putString("url", mLocalAdDataBean.getExt_data().getUrl());
                    bundle.putBoolean("ShareAble",true);
                    bundle.putSerializable("mShareModel",mShareModel);
                    readyGo(WebShowActivity.class, bundle);
                }
                break;
            case R.id.video_ad:
                // A video tap also behaves like an image tap.
                if (mLocalAdDataBean != null && mLocalAdDataBean.getExt_data() != null && !TextUtils.isEmpty(mLocalAdDataBean.getExt_data().getUrl())) {
                    readyGo();
                    Bundle bundle = new Bundle();
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(mLocalAdDataBean.getName());
                    mShareModel.setDesc("来自示例新闻");
                    mShareModel.setUuid(""+mLocalAdDataBean.getUuid());
                    mShareModel.setUrl(""+mLocalAdDataBean.getExt_data().getUrl());
                    bundle.putBoolean("ShareAble",true);
                    bundle.putSerializable("mShareModel",mShareModel);
                    bundle.putString("url", mLocalAdDataBean.getExt_data().getUrl());
                    readyGo(WebShowActivity.class, bundle);
                }
                break;
            default:
                break;
        }

    }
}
