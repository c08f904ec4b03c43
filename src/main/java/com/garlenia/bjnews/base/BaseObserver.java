/*
 * Handles ResultModel responses from RxJava, with toasts and session handling on top of the same
 * success, code-50 and other-code routing as the no-UI observer. When offline at subscribe, it
 * shows a toast and calls onFailure with CODE_NO_NET before completing and disposing. Codes -1001
 * and -1005 both trigger the same reset: a failure callback and a toast, a snapshot of chosen
 * preference keys, SPUtils.clear, a restore of that snapshot, and a jump to PwdLoginActivity.
 * Subclasses override onSuccess and may override onResultCode, onResultCodeWithData and onFailure.
 */
package com.garlenia.bjnews.base;

import android.content.Intent;

import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.http.exception.ExceptionHandler;
import com.norrovan.library.utils.NetworkUtils;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.utils.ConstantUtils;
import com.garlenia.bjnews.model.ResultModel;
import com.garlenia.bjnews.model.bean.NewscolumBean;
import com.garlenia.bjnews.model.bean.TopNewsStoryBean;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseObserver<T> implements Observer<ResultModel<T>> {

    protected String mTipMessage;
    protected int mCount;
    /**
     * Set only on success, from the response time, and null until the first success.
     */
    public  String serverTime;

    public BaseObserver() {

    }

    /**
     * 成功返回结果码
     *
     * @param t 返回结果model
     */
    public abstract void onSuccess(T t, String msg);

    @Override
    public void onSubscribe(Disposable d) {
        if (!NetworkUtils.isConnected(App.getAppContext())) {
            ToastUtils.showToast("当前网络不可用，请检查网络情况");
            onFailure(new ApiException(ConstantUtils.CODE_NO_NET, "当前网络不可用，请检查网络情况"));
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
            serverTime = value.getTime();
            onSuccess(value.getData(), mTipMessage);
        } else {
            // Codes -1001 and -1005 run identical reset steps; a key added to the kept set must be
            // added in both branches.
            if (value.getRet() == -1001) {
                onFailure(new ApiException(value.getRet(), value.getMsg()));
                ToastUtils.showToast(value.getMsg());


                /*需要保留的数据*/
                //保存频道数据(取出来就得重新put进去)
                List<NewscolumBean> channledata = SPUtils.getDataList("channle", NewscolumBean.class);
                String channleupdate = SPUtils.getString("channle_updatetime");

                //保存置顶专题数据
                List<TopNewsStoryBean> topNewsStoryBeans = SPUtils.getDataList("topstory", TopNewsStoryBean.class);

                //首次登录推荐提示
                boolean isFirstHotword = SPUtils.getBoolean("isFirstHotword", true);
                //首次登录置顶提示
                boolean isFirstTopStroy = SPUtils.getBoolean("isFirstTopStroy", true);

                //第一次登陆app，更新下移刷新提示
                boolean isFirst = SPUtils.getBoolean("isFirst", true);
                //需要分享页网址
                String shareurl = SPUtils.getString("shareurl");


                String drawlisturl = SPUtils.getString("drawlisturl");
                //首页的蒙板，是否显示过
                boolean dcShowedMainGuide = SPUtils.getBoolean("dcShowedMainGuide", true);

                /*清除数据*/
                SPUtils.clear();

                /*重新保存*/

                //保存首次登录推荐提示
                SPUtils.save("isFirstHotword", isFirstHotword);
                //保存是否显示过首页的蒙板提示
                SPUtils.save("dcShowedMainGuide", dcShowedMainGuide);
                //保存首次登录置顶提示
                SPUtils.save("isFirstTopStroy", isFirstTopStroy);
                //第一次登陆app，更新下移刷新提示
                SPUtils.save("isFirst", isFirst);
                //保存分享页网址
                SPUtils.save("shareurl", shareurl);
                SPUtils.save("drawlisturl", drawlisturl);
                // A missing or empty channel list is not written back, and its update time is then
                // dropped with it.
                if (channledata != null && channledata.size() != 0) {
                    SPUtils.setDataList("channle", channledata);
                    SPUtils.save("channle_updatetime", channleupdate);
                }
                //保存置顶专题数据
                if (topNewsStoryBeans != null && topNewsStoryBeans.size() != 0) {
                    SPUtils.setDataList("topstory", topNewsStoryBeans);
                }

                Intent intent = new Intent();
                intent.setClass(App.getAppContext(), PwdLoginActivity.class);
                // The activity is started from the application context and not from an activity,
                // so NEW_TASK is required.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getAppContext().startActivity(intent);
            } else if (value.getRet() == -1005) {
                onFailure(new ApiException(value.getRet(), value.getMsg()));
                ToastUtils.showToast(value.getMsg());

                /*需要保留的数据*/
                //保存频道数据(取出来就得重新put进去)
                List<NewscolumBean> channledata = SPUtils.getDataList("channle", NewscolumBean.class);
                String channleupdate = SPUtils.getString("channle_updatetime");

                //保存置顶专题数据
                List<TopNewsStoryBean> topNewsStoryBeans = SPUtils.getDataList("topstory", TopNewsStoryBean.class);

                //首次登录推荐提示
                boolean isFirstHotword = SPUtils.getBoolean("isFirstHotword", true);
                //首次登录置顶提示
                boolean isFirstTopStroy = SPUtils.getBoolean("isFirstTopStroy", true);

                //第一次登陆app，更新下移刷新提示
                boolean isFirst = SPUtils.getBoolean("isFirst", true);
                //需要分享页网址
                String shareurl = SPUtils.getString("shareurl");

                String drawlisturl = SPUtils.getString("drawlisturl");
                //首页的蒙板，是否显示过
                boolean dcShowedMainGuide = SPUtils.getBoolean("dcShowedMainGuide", true);

                /*清除数据*/
                SPUtils.clear();

                /*重新保存*/

                //保存首次登录推荐提示
                SPUtils.save("isFirstHotword", isFirstHotword);
                //保存首次登录置顶提示
                SPUtils.save("isFirstTopStroy", isFirstTopStroy);
                //保存是否显示过首页的蒙板提示
                SPUtils.save("dcShowedMainGuide", dcShowedMainGuide);
                //第一次登陆app，更新下移刷新提示
                SPUtils.save("isFirst", isFirst);
                //保存分享页网址
                SPUtils.save("shareurl", shareurl);
                SPUtils.save("drawlisturl", drawlisturl);
                if (channledata != null && channledata.size() != 0) {
                    SPUtils.setDataList("channle", channledata);
                    SPUtils.save("channle_updatetime", channleupdate);
                }
                if (topNewsStoryBeans != null && topNewsStoryBeans.size() != 0) {
                    SPUtils.setDataList("topstory", topNewsStoryBeans);
                }

                Intent intent = new Intent();
                intent.setClass(App.getAppContext(), PwdLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getAppContext().startActivity(intent);

            } else {
                // Code 50 passes its data and message to onResultCodeWithData, with no toast and
                // no onFailure.
                if (value.getRet() == 50) {
                    mTipMessage = value.getMsg();
                    onResultCodeWithData(value.getRet(), value.getData(), mTipMessage);
                } else {
                    // Any other code runs onResultCode first, then a toast of the server message,
                    // then onFailure.
                    onResultCode(value.getRet());
                    //toast进行提示
                    ToastUtils.showToast(value.getMsg());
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
     *
     * @param e 请求失败抛出的含有错误信息的异常
     */
    public void onFailure(ApiException e) {
    }

    @Override
    public void onError(Throwable e) {
        // The converted error's message is shown as a toast before subclasses get onFailure.
        ApiException apiException = ExceptionHandler.handleException(e);
        ToastUtils.showToast(apiException.getMsg());
        onFailure(apiException);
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
