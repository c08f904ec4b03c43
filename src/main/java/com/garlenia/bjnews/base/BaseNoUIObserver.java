/*
 * Handles ResultModel responses from RxJava without any toast or screen change. onSubscribe ends
 * the stream early when offline, by calling onComplete and then disposing, so no failure callback
 * runs. onNext sends a success to onSuccess after storing its count and message. Code 50 goes to
 * onResultCodeWithData. Code -1001 is dropped with no callback. Any other code goes to
 * onResultCode and then onFailure.
 */
package com.garlenia.bjnews.base;

import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.http.exception.ExceptionHandler;
import com.norrovan.library.utils.NetworkUtils;
import com.garlenia.bjnews.model.ResultModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseNoUIObserver<T> implements Observer<ResultModel<T>> {

    protected String mTipMessage;
    /**
     * Holds the count from the most recent successful response, or 0 before one arrives.
     */
    protected int mCount;

    public BaseNoUIObserver() {

    }

    /**
     * 成功返回结果码
     *
     * @param response 返回结果model
     */
    public abstract void onSuccess(T response, String msg);

    @Override
    public void onSubscribe(Disposable d) {
        if (!NetworkUtils.isConnected(App.getAppContext())) {
            onComplete();
            d.dispose();
        }
    }

    @Override
    public void onNext(ResultModel<T> value) {
        if (value.isSuccess()) {
            //成功返回
            mCount = value.getCount();
            mTipMessage = value.getMsg();
            onSuccess(value.getData(), mTipMessage);
        } else {
            // Code -1001 falls through with no callback, so subclasses never hear of it.
            if (value.getRet() != -1001) {
                if (value.getRet() == 50) {
                    mTipMessage = value.getMsg();
                    onResultCodeWithData(value.getRet(), value.getData(), mTipMessage);
                } else {
                    onResultCode(value.getRet());
                    onFailure(new ApiException(value.getRet(), value.getMsg()));
                }
            }

        }
    }

    /**
     * 返回结果码可结合状态view使用
     *
     * @param resultCode 返回code
     */
    public void onResultCode(int resultCode) {
    }

    /**
     * 返回结果码可结合状态view使用
     *
     * @param resultCode 返回code
     */
    public void onResultCodeWithData(int resultCode, T data, String msg) {
    }

    /**
     * 请求失败
     * 可在子类重写自定义操作
     *
     * @param e 请求失败抛出的含有错误信息的异常
     */
    public void onFailure(ApiException e) {
    }

    @Override
    public void onError(Throwable e) {
        // Stream errors become an ApiException through ExceptionHandler, so subclasses see
        // failures in one type.
        onFailure(ExceptionHandler.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public String getTipMessage() {
        return mTipMessage;
    }

    public int getCount() {
        return mCount;
    }
}
