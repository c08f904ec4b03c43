/*
 * Shows the author and description of one top story in a window docked to the bottom of the
 * screen, and offers the same jump to the story's target as a tap in the carousel. The story
 * arrives serialized in the extras under "mTopNewsStoryBean". onClick, wired by the binding class,
 * either closes the window or jumps. A successful jump sets RESULT_OK before finishing, which lets
 * TopNewsStoryActivity close itself in onActivityResult.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.image.GlideImageLoader;
import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.model.bean.TopNewsStoryBean;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.schedulers.Schedulers;

public class TopNewsStoryEditorInfoActivity extends BaseActivity {

    CircleImageView ivHeadiamge;
    TextView tvStoryAuthorNickname;
    TextView tvStoryAuthorPosition;
    TextView tvStoryDesc;
    TextView tvStoryAuthorTitle;

    /**
     * Replaced in init by the story from the extras; this default object is what onClick reads
     * when the intent has no extras.
     */
    private TopNewsStoryBean mTopNewsStoryBean = new TopNewsStoryBean();

    @Override
    protected int getContentViewId() {
        // The no-title feature is requested while the layout id is supplied, because window
        // features must be requested before the content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        return R.layout.activity_top_news_story_editor_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Bottom gravity and a full-size layout set the window's placement; on API 11 and up,
        // touching outside the window content finishes it.
        this.getWindow().setGravity(Gravity.BOTTOM);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setFinishOnTouchOutside(true);
        }
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The head image is always loaded. Nickname and position keep their layout text when
            // the story's value is empty, while the description is always set.
            mTopNewsStoryBean = (TopNewsStoryBean) bundle.getSerializable("mTopNewsStoryBean");
            GlideImageLoader.loadImage(mContext,mTopNewsStoryBean.getStory_author_head_image(),ivHeadiamge);
            if (!TextUtils.isEmpty(mTopNewsStoryBean.getStory_author_nickname())) {
                tvStoryAuthorNickname.setText(mTopNewsStoryBean.getStory_author_nickname());
            }
            if (!TextUtils.isEmpty(mTopNewsStoryBean.getStory_author_position())) {
                tvStoryAuthorPosition.setText(mTopNewsStoryBean.getStory_author_position());
            }
            tvStoryDesc.setText(mTopNewsStoryBean.getStory_desc());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, whether from a jump, the close view or a touch outside, ends with the
        // popup_out exit animation and no enter animation for the screen below.
        overridePendingTransition(0, R.anim.popup_out);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_finish:
                finish();
                break;
            case R.id.ly_jumpurl:
                // The click is logged before the checks, so it is sent even if the jump then fails
                // on missing data.
                clickLogUuid(mTopNewsStoryBean.getStory_uuid());
                Bundle bundle = new Bundle();
                // Same dispatch as TopNewsStoryActivity.gotoTopNews: point type "1", "2" or "3",
                // with the first data entry as the key. Null or empty data shows a toast and keeps
                // the window open.
                if ("1".equals(mTopNewsStoryBean.getStory_point_type())) {//1 单条资讯
                    if (mTopNewsStoryBean.getStory_point_data() == null || mTopNewsStoryBean.getStory_point_data().size() == 0) {
                        showToast("跳转数据为空，跳转失败");
                    } else {
                        readyGo(MainActivity.class);
                        bundle.putString("uuid", mTopNewsStoryBean.getStory_point_data().get(0));
                        readyGo(NewsDetailActivity.class, bundle);
                        // RESULT_OK tells the carousel, which started this screen with request
                        // code 345, to finish as well.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } else if ("2".equals(mTopNewsStoryBean.getStory_point_type())) { //资讯为专题
                    if (mTopNewsStoryBean.getStory_point_data() == null || mTopNewsStoryBean.getStory_point_data().size() == 0) {
                        showToast("跳转数据为空，跳转失败");
                    } else {
                        readyGo(MainActivity.class);
                        // c_type "3" goes to SpecialDetailThirdActivity; other values, null
                        // included, go to SpecialDetailActivity with special_type.
                        if ("3".equals(mTopNewsStoryBean.getC_type())) {
                            bundle.putString("uuid", mTopNewsStoryBean.getStory_point_data().get(0));
                            readyGo(SpecialDetailThirdActivity.class, bundle);
                        } else {
                            bundle.putString("uuid", mTopNewsStoryBean.getStory_point_data().get(0));
                            bundle.putString("special_type", mTopNewsStoryBean.getC_type());
                            readyGo(SpecialDetailActivity.class, bundle);
                        }
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } else if ("3".equals(mTopNewsStoryBean.getStory_point_type())) {//3h5页面
                    if (mTopNewsStoryBean.getStory_point_data() == null || mTopNewsStoryBean.getStory_point_data().size() == 0) {
                        showToast("跳转数据为空，跳转失败");
                    } else {
                        readyGo(MainActivity.class);
                        ShareModel mShareModel = new ShareModel();
                        // A null field becomes the text "null" through the concatenation.
                        mShareModel.setTitle("" + mTopNewsStoryBean.getStory_title());
                        mShareModel.setDesc("" + mTopNewsStoryBean.getStory_desc());
                        mShareModel.setUuid("" + mTopNewsStoryBean.getStory_uuid());
                        mShareModel.setUrl("" + mTopNewsStoryBean.getStory_point_data().get(0));
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", mTopNewsStoryBean.getStory_point_data().get(0));
                        readyGo(WebShowActivity.class, bundle);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
                break;
        }
    }

    private void clickLogUuid(String uuid) {
        // Sends a click record with the fixed arguments "app" and "2" on the io scheduler; the
        // response is ignored.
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
}
