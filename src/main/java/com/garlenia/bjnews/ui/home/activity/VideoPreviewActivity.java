/*
 * Plays one video from a URL given in the extras, with an optional poster as the thumbnail and a
 * window fullscreen mode. init reads "url" and "poster", sets the thumbnail, prepares the player
 * and starts playback. The lifecycle methods forward pause and resume to the player and release
 * all videos when the screen is destroyed.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 视频预览
 */
public class VideoPreviewActivity extends BaseActivity {

    BjnewGSYVideoPlayer mVideoPlayer;
    private String url;
    private String poster;
    public static final String URL = "url";
    public static final String POSTER = "poster";
    RelativeLayout rl_title;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(URL);
            poster = bundle.getString(POSTER);

            // Without a poster, a bundled asset image is shown as the thumbnail.
            if (!TextUtils.isEmpty(poster)) {
                mVideoPlayer.setLocalThumbUrl(poster);
            }else{
                mVideoPlayer.setLocalThumbUrl("file:///android_asset/images/novideo.png");
            }

            // Playback is only prepared and started when a URL was supplied.
            if(!TextUtils.isEmpty(url)){
                mVideoPlayer.setUp(url,false,"");
                mVideoPlayer.startPlayLogic();
            }
        }

        mVideoPlayer.setShowFullAnimation(false);
        mVideoPlayer.setAutoFullWithSize(true);//全屏时自适应比例
        //增加全屏按钮的监听处理事件
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fullscreen button is given this handler, which switches the player into the
                // library's window fullscreen mode.
                mVideoPlayer.startWindowFullscreen(mContext,true,true);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preview_left_back:
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves window fullscreen if it is active; only otherwise does it close the
        // screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer is used so that pause and resume reach the fullscreen player when that
        // one is showing.
        mVideoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mVideoPlayer.getCurrentPlayer().onVideoResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // GSYVideoManager is a shared singleton, so its last listener and all its videos are
        // cleared here rather than left for the next screen.
        GSYVideoManager.instance().setLastListener(null);
        GSYVideoManager.releaseAllVideos();
    }

}
