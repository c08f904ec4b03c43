package com.garlenia.bjnews.base;

import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.http.exception.ExceptionHandler;
import com.norrovan.library.utils.NetworkUtils;
import com.norrovan.library.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for responses that are not wrapped in ResultModel. onNext passes each value straight to
 * onSuccess, with no status check. When offline at subscribe, it shows a toast, calls onComplete
 * and disposes, but it never calls onFailure, unlike BaseObserver. A stream error becomes an
 * ApiException, whose message is toasted before onFailure runs.
 */
public abstract class SpecialObserver<T> implements Observer<T> {

    public SpecialObserver() {

    }

    /**
     * 成功返回结果码
     *
     * @param response 返回结果model
     */
    public abstract void onSuccess(T response);

    @Override
    public void onSubscribe(Disposable d) {
        if (!NetworkUtils.isConnected(App.getAppContext())) {
            ToastUtils.showToast("当前网络不可用，请检查网络情况");
            onComplete();
            d.dispose();
        }
    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    /**
     * 请求失败
     * 默认统一进行toast操作
     * 可在子类重写自定义操作
     *
     * @param e 请求失败抛出的含有错误信息的异常
     */
    public void onFailure(ApiException e) {
    }

    @Override
    public void onError(Throwable e) {
        ApiException apiException = ExceptionHandler.handleException(e);
        ToastUtils.showToast(apiException.getMsg());
        onFailure(apiException);
    }

    @Override
    public void onComplete() {
    }
}
