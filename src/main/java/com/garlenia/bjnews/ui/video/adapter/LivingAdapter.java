/*
 * Binds the live list. Each row holds a BjnewGSYVideoPlayer configured by live_status (empty, "1",
 * "2", "3" or anything else), a title, a status badge, and for status "3" a trailer cover overlay.
 * Tapping the title opens LiveDetailActivity for a result through the host fragment, first saving
 * play state if that row is playing; tapping the overlay opens it without a result. Every player
 * uses MyTAG, so GSYVideoManager's current tag and position decide which row hides its thumbnail.
 * Entering and leaving fullscreen post VideoCallbackEvent 1 and 2 on the EventBus. The fragment
 * must be a LivingFragment, because the title click casts it.
 */
package com.garlenia.bjnews.ui.video.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.base.BaseFragment;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.event.VideoCallbackEvent;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.NewsListInfoRowBean;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.fragment.LivingFragment;
import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;
import com.garlenia.bjnews.utils.OssImageUtils;
import com.garlenia.bjnews.utils.SwitchUtil;
import com.garlenia.bjnews.widget.BaseTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LivingAdapter extends BaseQuickAdapter<NewsListInfoBean, BaseViewHolder> {

    /**
     * Play tag given to every player in this list; it is compared with GSYVideoManager's tag when
     * deciding thumbnail visibility.
     */
    public static final String MyTAG = "LivingAdapter";
    /**
     * Only set to true here, when the title is tapped while the row is playing. Other code reads
     * it through the getter and resets it through the setter.
     */
    public boolean noreleaseAllVideos = false;//点时标题跳转是否释放全部视频,true为不释放，false为释放
    /**
     * Host fragment. It starts the detail screen for a result, so the result returns to it; it
     * supplies the Activity for fullscreen; and it is cast to LivingFragment to record the tapped
     * position.
     */
    private BaseFragment baseFragment;

    public LivingAdapter(List<NewsListInfoBean> data, BaseFragment baseFragment) {
        super(R.layout.item_living, data);

        this.baseFragment = baseFragment;
    }

    public boolean isNoreleaseAllVideos() {
        return noreleaseAllVideos;
    }

    public void setNoreleaseAllVideos(boolean noreleaseAllVideos) {
        this.noreleaseAllVideos = noreleaseAllVideos;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListInfoBean bean) {
        NewsListInfoRowBean item = bean.getRow();
        BaseTextView title = helper.getView(R.id.tv_video_title);
        BaseTextView tv_video_type = helper.getView(R.id.tv_video_type);
        BjnewGSYVideoPlayer mVideoView = helper.getView(R.id.video_view);
        ImageView iv_order_bg = helper.getView(R.id.iv_order_bg);
        RelativeLayout rl_order_bg = helper.getView(R.id.rl_order_bg);

        // The view is recycled, so its UI state is reset before being reconfigured for this item.
        mVideoView.initUIState();
        // 设置无缩放动画
        mVideoView.setShowFullAnimation(false);
        // 设置全屏是否是全部尺寸，默认是true，如果false的话表示竖屏的按视频尺寸
        mVideoView.setAutoFullWithSize(true);
        // The default fullscreen button is replaced with a direct call to landscape fullscreen in
        // the fragment's Activity, with both bar flags set to true.
        mVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                mVideoView.startWindowFullscreen(baseFragment.getActivity(), true, true);
            }
        });
        // The size from ext_data is passed through setMuchflow. It becomes an empty string when
        // ext_data is missing or its size is empty.
        if(null != item.getExt_data()&&!TextUtils.isEmpty(item.getExt_data().getSize())){
            mVideoView.setMuchflow(""+item.getExt_data().getSize());
        }else {
            mVideoView.setMuchflow("");
        }

        title.setText(item.getTitle());
        //判断状态
        if(TextUtils.isEmpty(item.getLive_status())){//空
            tv_video_type.setVisibility(View.GONE);
            if (null != item.getExt_data()) {
                // setUpLazy stores the URL and title without preparing playback. With no ext_data
                // the URL is empty. Rows with empty status are playable, with no badge and no
                // overlay.
                mVideoView.setUpLazy("" + item.getExt_data().getVideo_url(), false, null, null, "" + item.getTitle());
            } else {
                mVideoView.setUpLazy("", false, null, null, "" + item.getTitle());
            }
            mVideoView.setCanPlay(true);
            iv_order_bg.setVisibility(View.GONE);
            rl_order_bg.setVisibility(View.GONE);
        }else {
            tv_video_type.setVisibility(View.VISIBLE);
            // Status is compared as a string through "" + concatenation. Statuses "1" and "2"
            // differ only in badge icon and text and in setNeedShowLiveTime (false for "1", true
            // for "2").
            if("1".equals(""+item.getLive_status())){//直播：可观看
                if (null != item.getExt_data()) {
                    mVideoView.setUpLazy("" + item.getExt_data().getVideo_url(), false, null, null, "" + item.getTitle());
                } else {
                    mVideoView.setUpLazy("", false, null, null, "" + item.getTitle());
                }
                tv_video_type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_living_red,0,0,0);
                tv_video_type.setText("直播");
                //可全屏播放
                mVideoView.setCanPlay(true);
                mVideoView.setNeedShowLiveTime(false);
                iv_order_bg.setVisibility(View.GONE);
                rl_order_bg.setVisibility(View.GONE);
            }else if("2".equals(""+item.getLive_status())) {//回放：可观看
                if (null != item.getExt_data()) {
                    mVideoView.setUpLazy("" + item.getExt_data().getVideo_url(), false, null, null, "" + item.getTitle());
                } else {
                    mVideoView.setUpLazy("", false, null, null, "" + item.getTitle());
                }
                tv_video_type.setText("回放");
                tv_video_type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_playback_blue,0,0,0);
                //可全屏播放
                mVideoView.setCanPlay(true);
                mVideoView.setNeedShowLiveTime(true);
                iv_order_bg.setVisibility(View.GONE);
                rl_order_bg.setVisibility(View.GONE);
            }else if("3".equals(""+item.getLive_status())){//预告：提醒我展示，不可观看
                // Status "3" is never playable, and both branches set an empty URL. The badge adds
                // the formatted start time, and the overlay shows the trailer cover, only when a
                // trailer exists. The overlay itself is made visible either way.
                mVideoView.setCanPlay(false);
                if (null != item.getExt_data()) {
                    mVideoView.setUpLazy("", false, null, null, "" + item.getTitle());
                } else {
                    mVideoView.setUpLazy("", false, null, null, "" + item.getTitle());
                }
                tv_video_type.setText("预告");
                tv_video_type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_trailnotice_yellow,0,0,0);
                if(null != item.getTrailer()){
                    //日期转换
                    tv_video_type.setText("预告\u2000"+ TimeUtil.formatLiveDate(item.getTrailer().getStart_time()));
                    //放图
                    GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle210375(""+item.getTrailer().getCover()), iv_order_bg, true);
                }
                mVideoView.setNeedShowLiveTime(true);
                iv_order_bg.setVisibility(View.VISIBLE);
                rl_order_bg.setVisibility(View.VISIBLE);
            }else{
                // Any other status gives a row that cannot play, with an empty URL, no badge and
                // no overlay.
                mVideoView.setCanPlay(false);
                mVideoView.setUpLazy("", false, null, null, "" + item.getTitle());
                tv_video_type.setVisibility(View.GONE);
                iv_order_bg.setVisibility(View.GONE);
                rl_order_bg.setVisibility(View.GONE);
            }
        }
        mVideoView.setPlayTag(MyTAG);
        // The adapter position, paired with MyTAG, lets GSYVideoManager recognise which recycled
        // row is the active one.
        mVideoView.setPlayPosition(helper.getAdapterPosition());
        mVideoView.setThumbUrl("" + item.getCover());
        // Only four callbacks act. The badge is hidden once playback is prepared and shown again
        // on completion, and fullscreen entry and exit post VideoCallbackEvent 1 and 2.
        mVideoView.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                tv_video_type.setVisibility(View.GONE);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                tv_video_type.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                EventBus.getDefault().post(new VideoCallbackEvent(1));
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                EventBus.getDefault().post(new VideoCallbackEvent(2));
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录当前点击的位置，刷新位置
                ((LivingFragment)baseFragment).setCurrentPostion(helper.getAdapterPosition());
                // Every tap sends "uuid", type "6", "fromlist" true and the cover URL. The playing
                // case below adds the saved-surface flag.
                Bundle mBundle = new Bundle();
                mBundle.putString("uuid", item.getUuid());
                mBundle.putString("type", "6");
                // 2: playing
                if (mVideoView.getCurrentState() == 2) {
                    // While the row is playing, the flag is raised, SwitchUtil saves the player's
                    // state, and "isSurfaceToPaly" true is added to the extras.
                    noreleaseAllVideos = true;
                    SwitchUtil.savePlayState(mVideoView);
                    mBundle.putBoolean("isSurfaceToPaly", true);
                }
                mBundle.putBoolean("fromlist", true);
                mBundle.putString("COVER_URL",""+item.getCover());
                // Request code 888 is passed through readyGoForResult, so the result is delivered
                // to the host fragment.
                readyGoForResult(LiveDetailActivity.class, 888, mBundle);
            }
        });
        // Only the row matching the manager's current tag and position hides its thumbnail. For
        // example, with MyTAG active at position 4, only row 4 hides it, and every other row shows
        // its cover.
        if (GSYVideoManager.instance().getPlayTag().equals(MyTAG)
                && (helper.getAdapterPosition() == GSYVideoManager.instance().getPlayPosition())) {
            mVideoView.getThumbImageViewLayout().setVisibility(View.GONE);
        } else {
            mVideoView.getThumbImageViewLayout().setVisibility(View.VISIBLE);
        }

        // Reachable only while the overlay is visible, which happens for status "3". The detail
        // screen opens without a result, without recording the position and without checking play
        // state.
        rl_order_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("uuid", item.getUuid());
                mBundle.putString("type", "6");
                mBundle.putString("COVER_URL",""+item.getCover());
                readyGo(LiveDetailActivity.class, mBundle);
            }
        });
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * Starts the target straight from mContext, with no transition override, unlike
     * readyGoForResult.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    /**
     * The intent is built from the fragment's context and started by the fragment, so
     * onActivityResult lands there. The forward animations apply only when mContext is an
     * Activity.
     */
    protected void readyGoForResult(Class<?> toActivity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(baseFragment.getContext(), toActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        baseFragment.startActivityForResult(intent, requestCode);
        if (mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(R.anim.bjnews_activity_forward_enter, R.anim.bjnews_activity_forward_exit);
        }
    }

}
