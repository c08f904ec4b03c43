/*
 * Binds a feed of inline video players. Each row shows a title, a column label, and a
 * BjnewGSYVideoPlayer set up lazily with this row's URL, tag and position. Tapping the title
 * records the position in the owning fragment and opens VideoDetailActivity for a result through
 * that fragment. When the row is playing at that moment, its play state is handed over and
 * noreleaseAllVideos is raised. Entering and leaving full screen are broadcast on EventBus. At the
 * end of each bind, the thumbnail is hidden for the row that GSYVideoManager reports as playing
 * under this adapter's tag.
 */
package com.garlenia.bjnews.ui.video.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.base.BaseFragment;
import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.event.VideoCallbackEvent;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.NewsListInfoRowBean;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.garlenia.bjnews.ui.video.fragment.VideoFragmentFirst;
import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;
import com.garlenia.bjnews.utils.SwitchUtil;
import com.garlenia.bjnews.widget.BaseTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoAdapter extends BaseQuickAdapter<NewsListInfoBean, BaseViewHolder> {
    /**
     * This fragment supplies the activity for full screen and the context for starting the detail
     * screen, and it receives that screen's result. The title click casts it to
     * VideoFragmentFirst, so the fragment must be of that type.
     */
    private BaseFragment baseFragment;
    /**
     * The tag is written into each player and compared with GSYVideoManager's play tag at the end
     * of convert.
     */
    public static final String MyTAG="VideoAdapter";
    /**
     * Set to true when a playing video's state is saved for the detail screen. Within this class,
     * only the setter puts it back to false.
     */
    public boolean noreleaseAllVideos=false;

    public boolean isNoreleaseAllVideos() {
        return noreleaseAllVideos;
    }

    public void setNoreleaseAllVideos(boolean noreleaseAllVideos) {
        this.noreleaseAllVideos = noreleaseAllVideos;
    }

    public VideoAdapter(List<NewsListInfoBean> data, BaseFragment baseFragment) {
        super(R.layout.item_video, data);
        this.baseFragment=baseFragment;
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsListInfoBean bean1) {
        NewsListInfoRowBean bean=bean1.getRow();
        BaseTextView tv = helper.getView(R.id.tv_video_title);
        BaseTextView tvVideoType = helper.getView(R.id.tv_video_type);

        tv.setText(bean.getTitle());
        // The label shows the first column's name and is hidden when there is no column info.
        if(bean.getColumn_info()!=null&&bean.getColumn_info().size()!=0){
            tvVideoType.setVisibility(View.VISIBLE);
            tvVideoType.setText(bean.getColumn_info().get(0).getColumn_name());
        }else{
            tvVideoType.setVisibility(View.GONE);
        }

        final BjnewGSYVideoPlayer mVideoView;
        mVideoView = helper.getView(R.id.video_view);
        // initUIState runs on the recycled player before this row's size, URL, tag, position and
        // thumbnail are applied.
        mVideoView.initUIState();
        mVideoView.setMuchflow(bean.getExt_data().getSize() + "");
        mVideoView.setUpLazy(bean.getExt_data().getVideo_url() + "", false, null, null, bean.getTitle() + "");
        mVideoView.setPlayTag(MyTAG);
        // GSYVideoManager's play tag and position are compared with these two values at the end of
        // convert to decide thumbnail visibility.
        mVideoView.setPlayPosition(helper.getAdapterPosition());
        mVideoView.setThumbUrl(bean.getCover() + "");
        mVideoView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Logs each focus change of the player, prefixed with the row's current position.
                MyLogger.e(helper.getAdapterPosition()+ "hasFocus--" + hasFocus);
            }
        });

        // Full screen opens without an animation.
        mVideoView.setShowFullAnimation(false);
        // Passed to the player as true, which is the library's setting for choosing automatic full
        // screen according to the video's size.
        mVideoView.setAutoFullWithSize(true);

        mVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Full screen is opened against the fragment's activity rather than the adapter's
               // context.
               mVideoView.startWindowFullscreen(baseFragment.getActivity(), true, true);
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              ((VideoFragmentFirst)baseFragment).setCurrentPostion(helper.getAdapterPosition());
                // The bundle carries the uuid of the item so the detail screen knows which video
                // to open.
                Bundle bundle=new Bundle();
                bundle.putString("uuid",bean.getUuid());
              // 2 is the player's "playing" state
              if(mVideoView.getCurrentState()==2){
                  // The playing player's state is saved through SwitchUtil, and isSurfaceToPaly
                  // tells the detail screen to continue from it. The flag is raised at the same
                  // time so the list side can tell this hand-off happened.
                  SwitchUtil.savePlayState(mVideoView);
                  bundle.putBoolean("isSurfaceToPaly",true);
                  noreleaseAllVideos=true;
              }

                // fromlist and the cover URL are sent on every title click, whether or not the
                // video was playing.
                bundle.putBoolean("fromlist",true);
                bundle.putString("COVER_URL", bean.getCover());
              // Started through the fragment with request code 999, so the result comes back to
              // that fragment.
              readyGoForResult(VideoDetailActivity.class,999,bundle);

            }
        });
        mVideoView.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // The column label is hidden once the video is prepared and shown again when
                // playback completes on its own.
                tvVideoType.setVisibility(View.GONE);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                tvVideoType.setVisibility(View.VISIBLE);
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
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                // Full-screen entry is posted as event code 1, and leaving full screen as code 2
                // below.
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
        });


        // Both branches set the thumbnail's visibility because players are recycled. Only the row
        // whose position matches the manager's play position under MyTAG has its thumbnail hidden.
        if (GSYVideoManager.instance().getPlayTag().equals(MyTAG) &&
                (helper.getAdapterPosition()) == GSYVideoManager.instance().getPlayPosition()) {
            mVideoView.getThumbImageViewLayout().setVisibility(View.GONE);

        } else {
            mVideoView.getThumbImageViewLayout().setVisibility(View.VISIBLE);
        }
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }
    /**
     * Starts the activity from the adapter's context, attaching the bundle only when it is not
     * null.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    /**
     * Uses the fragment's context and startActivityForResult. The forward transition is applied
     * only when the adapter's context is an Activity.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(baseFragment.getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        baseFragment.startActivityForResult(intent, requestCode);
        if(mContext instanceof Activity){
            ((Activity) mContext).overridePendingTransition(R.anim.bjnews_activity_forward_enter, R.anim.bjnews_activity_forward_exit);
        }

    }

}
