/*
 * Abstract base for fragments: onAttach stores the context and tag, and onCreateView inflates
 * getLayoutId, binds ButterKnife to that view and calls init before returning it. Navigation
 * starts activities directly and then sets the host activity's transition animations. The
 * ButterKnife binding and RxJava subscriptions are released in onDestroyView, so they follow the
 * view's lifecycle rather than the fragment's.
 */
package com.norrovan.library.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.R;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.ToastUtils;
import com.norrovan.library.view.LoadingView;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends RxFragment {
    protected Context mContext;
    /**
     * Public, unlike the activity's binder; set in onCreateView and unbound in onDestroyView.
     */
    public Unbinder mUnbinder;              // ButterKnife
    private LoadingView mLoadingView;
    /**
     * Static and overwritten in every onAttach, so it holds the name of the most recently attached
     * fragment of any subclass.
     */
    protected static String TAG;
    protected CompositeDisposable mCompositeDisposable;// RxJava

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        TAG = this.getClass().getSimpleName();
        Logger.t(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // init runs after binding but before the view is returned and attached, so bound fields
        // are usable but the views have not been laid out yet.
        init();
        return view;
    }

    protected abstract int getLayoutId();


    protected abstract void init();

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * getActivity() is dereferenced after startActivity, so the fragment must be attached. The one
     * class matched by name gets no animation; every other target uses the swipe-back forward
     * enter and exit animations.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (clazz.getName()!=null&&"com.garlenia.bjnews.ui.home.activity.SendCommentActivity".equals(clazz.getName())) {
            MyLogger.e("---SendCommentActivity---");
            getActivity().overridePendingTransition(0, 0);
        } else {
            getActivity().overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
        }
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    /**
     * No special case here: every target gets the forward animations.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }
    /**
     * Unlike BaseActivity.showLoading, show is called even when the dialog is already showing.
     */
    public void showLoading() {
        if(mLoadingView==null)
            mLoadingView = new LoadingView(mContext);
        mLoadingView .show();
    }
    public void dismissLoading() {
        if (mLoadingView != null && mLoadingView.isShowing()) {
            mLoadingView.dismiss();
            mLoadingView = null;
        }
    }

    /**
     * Lazily creates the container; its contents are disposed in onDestroyView.
     */
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
    /**
     * 设置RecyclerView无数据时默认显示内容
     * @param baseQuickAdapter
     */
    protected void showEmpty(BaseQuickAdapter baseQuickAdapter, int imageRes, String text) {
        View emptyView = View.inflate(mContext, R.layout.layout_empty, null);
        ImageView emptyIv = emptyView.findViewById(R.id.iv_empty_image);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty_text);
        emptyIv.setImageResource(imageRes);
        emptyTv.setText(text);
        baseQuickAdapter.setEmptyView(emptyView);
    }
    /**
     *  @description : 设置RecyclerView无数据时默认显示内容 Margin_top 可调节
     */
    protected void showEmpty(BaseQuickAdapter baseQuickAdapter, int imageRes, String text,final int marginTop) {
        View emptyView = View.inflate(mContext, R.layout.layout_empty, null);
        ImageView emptyIv = emptyView.findViewById(R.id.iv_empty_image);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty_text);
        LinearLayout ll = emptyView.findViewById(R.id.ll_empty_layout);
        // The cast requires a RelativeLayout parent; only the top margin is set here, while
        // BaseActivity's version also sets the bottom, e.g. 100 gives (0, 100, 0, 0).
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        emptyIv.setImageResource(imageRes);
        emptyTv.setText(text);
        baseQuickAdapter.setEmptyView(emptyView);
    }
    /**
     * 显示Toast
     */
    protected void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onDestroyView() {
        // Clearing here ends subscriptions together with the view; because clear keeps the
        // container usable, a later onCreateView can add to it again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        clearDisposable();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
