/*
 * Shows the account page: a header that switches between a signed-in card (nickname, user-type
 * label, head image) and a sign-in prompt, the current cache size, and a list of menu rows that
 * open other screens. Login state comes from the shared-preferences flag "islogined" plus a stored
 * UserInfoBean, and the same header refresh runs from init, onResume, onActivityResult and the
 * login event. MineFragment_ViewBinding fills the view fields and routes every row click into
 * onClick. init registers with the default EventBus and onDestroy unregisters, so the two calls
 * must stay paired.
 */
package com.garlenia.bjnews.ui.mine.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.norrovan.library.base.BaseFragment;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.CaptureActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.event.LoginSuccessEvent;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.garlenia.bjnews.ui.home.activity.MySubscriptionsActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.mine.activity.AlterHeadImageActivity;
import com.garlenia.bjnews.ui.mine.activity.AppVersionActivity;
import com.garlenia.bjnews.ui.mine.activity.FeedBackActivity;
import com.garlenia.bjnews.ui.mine.activity.FinishClearAcheActivity;
import com.garlenia.bjnews.ui.mine.activity.MyLikeActivity;
import com.garlenia.bjnews.ui.mine.activity.PremissIntrdouceActivity;
import com.garlenia.bjnews.ui.mine.activity.PushMessageActivity;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.ui.mine.activity.RecommendShareActivity;
import com.garlenia.bjnews.utils.CacheManager;
import com.luck.picture.lib.permissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    /**
     * Header and cache views. All nine fields stay null until MineFragment_ViewBinding assigns
     * them, and its unbind nulls them again, so they may only be used between those two points.
     */
    LinearLayout ly_userinfo;
    LinearLayout lyInfoBasic;
    TextView tvAfterloginTip;
    TextView tvAlterInfo;
    CircleImageView ivHeadiamge;
    TextView tvNickname;
    TextView tvUsertype;
    /**
     * Its text also serves as the record of the last measured size: the clear-cache branch in
     * onClick quotes it before refreshing it.
     */
    TextView mTvCacheSize;
    Switch switch_alterfont;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_mine;
    }

    @Override
    protected void init() {
        // Registering the same subscriber twice on one bus throws, so init must run once per
        // instance. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        // A missing flag counts as logged out. If the flag is true but the stored UserInfoBean is
        // null, the card is still shown, but its text and image keep whatever they held before.
        if (SPUtils.getBoolean("islogined", false)) {
            UserInfoBean infoBean = SPUtils.getObject(UserInfoBean.class);
            tvAfterloginTip.setVisibility(View.GONE);
            lyInfoBasic.setVisibility(View.VISIBLE);
            tvAlterInfo.setVisibility(View.VISIBLE);
            if (infoBean != null) {
                if (!TextUtils.isEmpty(infoBean.getNickname())) {
                    tvNickname.setText(infoBean.getNickname());
                } else {
                    tvNickname.setText("未设置");
                }

                // Only the exact string "2" selects the first label. Any other value, null
                // included, falls to the second, because equals is called on the literal.
                if ("2".equals(infoBean.getUser_type())) {
                    tvUsertype.setText("记者");
                } else {
                    tvUsertype.setText("普通用户");
                }

                // Only a placeholder is given here, with no error drawable. The other refresh
                // paths mostly add one.
                GlideImageLoader.loadImage(mContext, infoBean.getHead_image(), ivHeadiamge, new RequestOptions().placeholder(R.mipmap.mine_notloggedin_icon));
            }
        } else {
            tvAfterloginTip.setVisibility(View.VISIBLE);
            lyInfoBasic.setVisibility(View.GONE);
            tvAlterInfo.setVisibility(View.GONE);
        }
        // Measured once at setup. After that, only the clear-cache click re-measures it.
        mTvCacheSize.setText(CacheManager.getTotalCacheSize(mContext));

        //统计接口
        ApiStore apiStore = HttpManager.getInstance().createReq(ApiStore.class);
        // Page-view report whose result is ignored. Both subscribing and observing stay on the io
        // scheduler, so the callback runs off the main thread and must not touch views.
        apiStore.pv("bjnews", "pv", "personal", "android", "").subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response response, String code) {

                    }
                });

        switch_alterfont.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermissions() {
        // Needs a non-null host activity, so this may only run while the fragment is attached.
        // RxPermissions folds the three requests into one Boolean that is true only when every
        // permission is granted. Any denial shows a toast instead of opening the scanner.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.VIBRATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            readyGo(CaptureActivity.class);
                        } else {
                            ToastUtils.showToast("权限被拒绝");
                        }
                    }
                });
    }

    /**
     * Single click handler for all rows; MineFragment_ViewBinding wires each clickable view here,
     * and the switch dispatches on the view id. Subscriptions, likes and feedback need a login:
     * while the flag is false they start the login screen with request code 444 instead, so that
     * onActivityResult can refresh the header afterwards.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_clearache://清理缓存
                // The cache is cleared first, yet the message below still quotes the old size
                // because mTvCacheSize has not been updated yet. If the label read X before the
                // click, the message says X was cleared.
                CacheManager.clearAllCache(mContext);//清理缓存
                Bundle bundle_ach = new Bundle();
                bundle_ach.putString("message", "已清理" + mTvCacheSize.getText().toString() + "缓存!");
                readyGo(FinishClearAcheActivity.class, bundle_ach);
                // Re-measured after clearing so the row shows the new total. Moving this above the
                // message line would make the message quote the size after clearing instead.
                mTvCacheSize.setText(CacheManager.getTotalCacheSize(mContext));
                break;
            case R.id.ly_userinfo:
                if (SPUtils.getBoolean("islogined", false)) {
                    // Logged-in users open the head-image screen with code 555, others open login
                    // with code 444. onActivityResult handles both codes.
                    readyGoForResult(AlterHeadImageActivity.class, 555);
                } else {
                    readyGoForResult(PwdLoginActivity.class, 444);
                }
                break;
            case R.id.tv_activity_center://活动中心
                Bundle bundle = new Bundle();
                bundle.putBoolean("CanBackAble", true);
                bundle.putBoolean("ShareAble", false);
                bundle.putBoolean("ShowHtmlTitle", true);
                bundle.putString("url", SPUtils.getString("drawlisturl") + "");
                readyGo(WebShowActivity.class, bundle);
                break;
            case R.id.tv_read_code://扫二维码
                // The scanner opens only once permissions resolve, from the callback in
                // requestCameraPermissions.
                requestCameraPermissions();
                break;
            case R.id.tv_pushmessage://推送消息
                readyGo(PushMessageActivity.class);
                break;
            case R.id.tv_about://关于
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("ShareAble", false);
                bundle1.putString("title", "关于内蒙古头条");
                bundle1.putString("url", "http://news.example/dc_h5/main/about.html");
                readyGo(WebShowActivity.class, bundle1);
                break;
            case R.id.tv_appversion://版本更新
                readyGo(AppVersionActivity.class);
                break;
            case R.id.tv_mysubscription://我的订阅
                //判断是否登录,未登录就跳转到登录页面
                if (SPUtils.getBoolean("islogined", false)) {
                    readyGo(MySubscriptionsActivity.class);
                } else {
                    readyGoForResult(PwdLoginActivity.class, 444);
                }
                break;
            case R.id.tv_mylike://我的收藏
                //判断是否登录,未登录就跳转到登录页面
                if (SPUtils.getBoolean("islogined", false)) {
                    readyGo(MyLikeActivity.class);
                } else {
                    readyGoForResult(PwdLoginActivity.class, 444);
                }
                break;
            case R.id.tv_feedback:
                //判断是否登录,未登录就跳转到登录页面
                if (SPUtils.getBoolean("islogined", false)) {
                    readyGo(FeedBackActivity.class);
                } else {
                    readyGoForResult(PwdLoginActivity.class, 444);
                }
                break;
            case R.id.tv_recommndshare:
                readyGo(RecommendShareActivity.class);
                break;

            case R.id.tv_permission://各种权限介绍
                readyGo(PremissIntrdouceActivity.class);
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录完成

        if (requestCode == 444 && resultCode == Activity.RESULT_OK) {
            if (SPUtils.getBoolean("islogined", false)) {
                UserInfoBean infoBean = SPUtils.getObject(UserInfoBean.class);
                tvAfterloginTip.setVisibility(View.GONE);
                lyInfoBasic.setVisibility(View.VISIBLE);
                tvAlterInfo.setVisibility(View.VISIBLE);
                if (infoBean != null) {
                    if (!TextUtils.isEmpty(infoBean.getNickname())) {
                        tvNickname.setText(infoBean.getNickname());
                    } else {
                        tvNickname.setText("未设置");
                    }

                    if ("2".equals(infoBean.getUser_type())) {
                        tvUsertype.setText("记者");
                    } else {
                        tvUsertype.setText("普通用户");
                    }

                    GlideImageLoader.loadImage(mContext, infoBean.getHead_image(), ivHeadiamge, new RequestOptions().placeholder(R.mipmap.mine_notloggedin_icon));
                }
            } else {
                GlideImageLoader.loadImage(mContext, "", ivHeadiamge, new RequestOptions().placeholder(R.mipmap.mine_notloggedin_icon).error(R.mipmap.mine_notloggedin_icon));
                tvAfterloginTip.setVisibility(View.VISIBLE);
                lyInfoBasic.setVisibility(View.GONE);
                tvAlterInfo.setVisibility(View.GONE);
            }
        }

        // Same refresh after the head-image screen returns OK. It also covers that screen leaving
        // the user logged out, in which case the card is hidden again.
        if (requestCode == 555 && resultCode == Activity.RESULT_OK) {
            if (SPUtils.getBoolean("islogined", false)) {
                UserInfoBean infoBean = SPUtils.getObject(UserInfoBean.class);
                tvAfterloginTip.setVisibility(View.GONE);
                lyInfoBasic.setVisibility(View.VISIBLE);
                tvAlterInfo.setVisibility(View.VISIBLE);
                if (infoBean != null) {
                    if (!TextUtils.isEmpty(infoBean.getNickname())) {
                        tvNickname.setText(infoBean.getNickname());
                    } else {
                        tvNickname.setText("未设置");
                    }

                    if ("2".equals(infoBean.getUser_type())) {
                        tvUsertype.setText("记者");
                    } else {
                        tvUsertype.setText("普通用户");
                    }

                    GlideImageLoader.loadImage(mContext, infoBean.getHead_image(), ivHeadiamge, new RequestOptions().placeholder(R.mipmap.mine_notloggedin_icon).error(R.mipmap.mine_notloggedin_icon));
                }
            } else {
                GlideImageLoader.loadImage(mContext, "", ivHeadiamge, new RequestOptions().placeholder(R.mipmap.mine_notloggedin_icon).error(R.mipmap.mine_notloggedin_icon));
                tvAfterloginTip.setVisibility(View.VISIBLE);
                lyInfoBasic.setVisibility(View.GONE);
                tvAlterInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so a login state changed on any other screen shows
        // up here. Unlike init, the logged-out branch also replaces the head image.
        if (SPUtils.getBoolean("islogined", false)) {
            UserInfoBean infoBean = SPUtils.getObject(UserInfoBean.class);
            tvAfterloginTip.setVisibility(View.GONE);
            lyInfoBasic.setVisibility(View.VISIBLE);
            tvAlterInfo.setVisibility(View.VISIBLE);
            if (infoBean != null) {
                if (!TextUtils.isEmpty(infoBean.getNickname())) {
                    tvNickname.setText(infoBean.getNickname());
                } else {
                    tvNickname.setText("未设置");
                }

                if ("2".equals(infoBean.getUser_type())) {
                    tvUsertype.setText("记者");
                } else {
                    tvUsertype.setText("普通用户");
                }

                GlideImageLoader.loadImage(mContext, infoBean.getHead_image(), ivHeadiamge, new RequestOptions().placeholder(R.mipmap.mine_notloggedin_icon).error(R.mipmap.mine_notloggedin_icon));
            }
        } else {
            // An empty URL with the not-logged-in drawable as placeholder and error image replaces
            // any earlier user's head image.
            GlideImageLoader.loadImage(mContext, "", ivHeadiamge, new RequestOptions().placeholder(R.mipmap.mine_notloggedin_icon).error(R.mipmap.mine_notloggedin_icon));
            tvAfterloginTip.setVisibility(View.VISIBLE);
            lyInfoBasic.setVisibility(View.GONE);
            tvAlterInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread because the handler writes to views. It repeats the onResume
     * refresh, so a login completed elsewhere updates the header while this fragment stays
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (SPUtils.getBoolean("islogined", false)) {
            UserInfoBean infoBean = SPUtils.getObject(UserInfoBean.class);
            tvAfterloginTip.setVisibility(View.GONE);
            lyInfoBasic.setVisibility(View.VISIBLE);
            tvAlterInfo.setVisibility(View.VISIBLE);
            if (infoBean != null) {
                if (!TextUtils.isEmpty(infoBean.getNickname())) {
                    tvNickname.setText(infoBean.getNickname());
                } else {
                    tvNickname.setText("未设置");
                }

                if ("2".equals(infoBean.getUser_type())) {
                    tvUsertype.setText("记者");
                } else {
                    tvUsertype.setText("普通用户");
                }

                GlideImageLoader.loadImage(mContext, infoBean.getHead_image(), ivHeadiamge, new RequestOptions().placeholder(R.mipmap.mine_notloggedin_icon).error(R.mipmap.mine_notloggedin_icon));
            }
        } else {
            GlideImageLoader.loadImage(mContext, "", ivHeadiamge, new RequestOptions().placeholder(R.mipmap.mine_notloggedin_icon).error(R.mipmap.mine_notloggedin_icon));
            tvAfterloginTip.setVisibility(View.VISIBLE);
            lyInfoBasic.setVisibility(View.GONE);
            tvAlterInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init. Without it, the bus keeps a reference to this
        // fragment after destruction and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
