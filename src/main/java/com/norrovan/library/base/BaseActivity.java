/*
 * Abstract base for the app's activities: onCreate builds the swipe-back helper, sets the layout
 * from getContentViewId, logs the launching intent, applies the immersive bar, binds ButterKnife
 * views, registers with AppManager and only then calls the subclass's init. Navigation helpers
 * route new screens through mSwipeBackHelper so transitions match the swipe-back style, and finish
 * adds the backward animation. Loading dialogs and the RxJava CompositeDisposable are created
 * lazily and released in onDestroy, together with the ButterKnife unbind and AppManager removal.
 * getResources and attachBaseContext change every resource lookup and view inflation for
 * subclasses.
 */
package com.norrovan.library.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.R;
import com.norrovan.library.manager.AppManager;
import com.norrovan.library.utils.BjnewsSwipeBackHelper;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.StatusTextColorUtils;
import com.norrovan.library.utils.ToastUtils;
import com.norrovan.library.view.FristLoadingView;
import com.norrovan.library.view.LoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends RxAppCompatActivity implements BGASwipeBackHelper.Delegate {


    protected BjnewsSwipeBackHelper mSwipeBackHelper;
    protected Context mContext;


    /**
     * Set in onCreate once the content view exists, released in onDestroy.
     */
    private Unbinder mUnbinder;              // ButterKnife
    /**
     * Static, so it is shared by every instance of every subclass: each onCreate overwrites it,
     * and the lifecycle logs of an older activity show the name of the most recently created one.
     */
    protected static String TAG;
    protected LoadingView mLoadingView;
    protected FristLoadingView mFristLoadingView;
    /**
     * Null until the first addDisposable call.
     */
    protected CompositeDisposable mCompositeDisposable;// RxJava


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 左滑finish
        initSwipeBackFinish();
        // The helper is built before super.onCreate and setContentView; onBackPressed and the
        // readyGo methods dereference mSwipeBackHelper without a null check, so it must exist
        // first.
        super.onCreate(savedInstanceState);
        int contentViewId = getContentViewId();
        setContentView(contentViewId);

        // Logs the extras and data URI of the launching intent, writing "null" for each one that
        // is absent.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle mBundle = intent.getExtras();
            if (mBundle != null) {
                MyLogger.e("--mBundle--", mBundle.toString() + "");
            } else {
                MyLogger.e("--mBundle--", "null");
            }
            Uri mUri = intent.getData();
            if (mUri != null) {
                MyLogger.e("--mUri--", mUri.toString() + "");
            } else {
                MyLogger.e("--mUri--", "null");
            }

        } else {
            MyLogger.e("--mIntent--", "null");
        }
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated layout.
        mUnbinder = ButterKnife.bind(this);
        TAG = getClass().getSimpleName(); // 获得TAG只是当前类的类名 Activity
        Logger.e(TAG);
        mContext = this;
        // Registered here and removed again in onDestroy through finishActivity.
        AppManager.getAppManager().addActivity(this);
        // init runs last, so subclasses can rely on bound views, mContext and the AppManager
        // registration.
        init(savedInstanceState);
    }


    /**
     * White status bar with dark icons, and fitsSystemWindows so content starts below the bar;
     * subclasses can override this, or return false from isImmersionBarEnabled to skip it.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(com.norrovan.library.R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 是否可以使用沉浸式
     * <p>
     * 默认都可以使用
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    // 滑动返回
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BjnewsSwipeBackHelper(this, this);

        // 设置是否可以侧滑
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(false);
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源 id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 显示阴影
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 阴影是否渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(1.0f);
        // 设置是否与导航栏重叠
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    protected abstract void init(Bundle savedInstanceState);


    /**
     * 是否支持滑动返回
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }


    /**
     * 正在滑动返回
     */
    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    /**
     * 没达到滑动返回的阈值，取消滑动返回动作，回到默认状态
     */
    @Override
    public void onSwipeBackLayoutCancel() {
    }

    /**
     * 滑动返回执行完毕，销毁当前 Activity
     */
    @Override
    public void onSwipeBackLayoutExecuted() {
        // Called once a swipe passes the threshold set in initSwipeBackFinish; closing the screen
        // is handed to the helper.
        mSwipeBackHelper.swipeBackward();
    }

    /**
     * Back presses during a drag are dropped; otherwise the helper, not super.onBackPressed,
     * performs the back navigation.
     */
    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
    }

    /**
     * Each call resets the Resources to a default Configuration (setToDefaults sets fontScale to
     * 1), so the system font-size setting does not scale text in these activities.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 设置状态栏字体颜色
     */
    protected void setStatusBar() {
        StatusTextColorUtils.StatusBarLightMode(this, true);
    }

    /**
     * Lazily creates one dialog and shows it only if hidden, so repeated calls do not stack;
     * dismissLoading nulls it so the next call builds a fresh one.
     */
    public void showLoading() {
        if (mLoadingView == null)
            mLoadingView = new LoadingView(this);
        if (!mLoadingView.isShowing()) {
            mLoadingView.show();
        }
    }

    public void showFristLoading() {
        if (mFristLoadingView == null)
            mFristLoadingView = new FristLoadingView(this);
        if (!mFristLoadingView.isShowing()) {
            mFristLoadingView.show();
        }
    }

    /**
     * Shares mFristLoadingView with showFristLoading: if a plain one already exists it is reused,
     * and the special style and background apply only when a new dialog is built here.
     */
    public void showFristSpecialLoading() {
        if (mFristLoadingView == null)
            mFristLoadingView = new FristLoadingView(this, R.style.LoadingDialog, R.mipmap.bg_load_special_detail);
        if (!mFristLoadingView.isShowing()) {
            mFristLoadingView.show();
        }
    }

    /**
     * Only a showing dialog is dismissed and cleared; one that exists but is hidden is kept for
     * reuse.
     */
    public void dismissFristLoading() {
        if (mFristLoadingView != null && mFristLoadingView.isShowing()) {
            mFristLoadingView.dismiss();
            mFristLoadingView = null;
        }
    }

    public void dismissLoading() {
        if (mLoadingView != null && mLoadingView.isShowing()) {
            mLoadingView.dismiss();
            mLoadingView = null;
        }
    }

    /**
     * Lazily creates the container; everything added is disposed by clearDisposable, and therefore
     * by onDestroy.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * CompositeDisposable.clear disposes every held item but keeps the container usable for later
     * additions.
     */
    protected void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    protected abstract int getContentViewId();

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // One target class, matched by its fully qualified name, opens with a plain startActivity
        // and no transition animation; every other class goes through the swipe-back helper's
        // forward navigation.
        if (clazz.getName()!=null&&"com.garlenia.bjnews.ui.home.activity.SendCommentActivity".equals(clazz.getName())) {
            MyLogger.e("---SendCommentActivity---");
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else {
            mSwipeBackHelper.forward(intent);
        }
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    /**
     * finish() runs the backward animation through the override below, and executeForwardAnim is
     * called after it, so the forward animation is the last one requested.
     */
    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        // 把当前界面移除
        finish();
        mSwipeBackHelper.executeForwardAnim();
    }

    @Override
    public void finish() {
        super.finish();
        // The null check covers finish running before initSwipeBackFinish has created the helper.
        if (mSwipeBackHelper != null) {
            mSwipeBackHelper.executeBackwardAnim();
        }
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    /**
     * Unlike readyGo there is no special case: every target goes through the helper with the
     * request code.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mSwipeBackHelper.forward(intent, requestCode);
    }

    protected void showToast(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 设置RecyclerView无数据时默认显示内容
     * @param baseQuickAdapter
     */
    protected void showEmpty(BaseQuickAdapter baseQuickAdapter, int imageRes, String text) {
        // Inflates through mContext, so this must be called after onCreate has set it.
        View emptyView = View.inflate(mContext, R.layout.layout_empty, null);
        ImageView emptyIv = emptyView.findViewById(R.id.iv_empty_image);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty_text);
        emptyIv.setImageResource(imageRes);
        emptyTv.setText(text);
        baseQuickAdapter.setEmptyView(emptyView);
    }


    /**
     * The cast requires ll_empty_layout's parent in layout_empty to be a RelativeLayout. marginTop
     * is applied to both top and bottom, e.g. 100 gives margins (0, 100, 0, 100).
     */
    protected void showEmpty(BaseQuickAdapter baseQuickAdapter, int imageRes, String text,final int marginTop ) {
        View emptyView = View.inflate(mContext, R.layout.layout_empty, null);
        ImageView emptyIv = emptyView.findViewById(R.id.iv_empty_image);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty_text);
        LinearLayout ll = emptyView.findViewById(R.id.ll_empty_layout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, marginTop);
        emptyIv.setImageResource(imageRes);
        emptyTv.setText(text);
        baseQuickAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed and disposables cleared before super.onDestroy, while the activity
        // still exists; the unbind releases the bound view references.
        Logger.e("---" + TAG, "onDestroy");
        AppManager.getAppManager().finishActivity(this);
        clearDisposable();
        dismissLoading();
        dismissFristLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        // Analytics calls are paired: onResume here, onPause below.
        Logger.e("---" + TAG, "onResume");
        super.onResume();
        //umeng统计
        MobclickAgent.onResume(this);

    }


    @Override
    protected void onPause() {
        super.onPause();
        Logger.e("---" + TAG, "onPause");
        //umeng统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy step into view inflation and apply its
        // configured fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
