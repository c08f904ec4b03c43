/*
 * Exposes login-related calls to page script and returns their answers through a WebApiCallback.
 * getUserInfo reads the stored login flag. A logged-in user's stored UserInfoBean string goes
 * straight to the callback, while a logged-out user either gets an empty string or is sent to the
 * login screen, depending on the flag. jsMethod keeps the script function name passed in, so the
 * host can read it back through getJsMethod once login returns.
 */
package com.garlenia.bjnews.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.garlenia.bjnews.myinterface.WebApiCallback;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;

/**
 * webview JavaScriptInterface
 */

public class MyWebApi {
    //js调用java 方法名
    public static final String FUNCTIONNAME = "dongchengapp";
    private Context context;
    private String  jsMethod  = "";  //这个方法名供需要登陆，获取返回登陆后的会掉用到
    public  WebApiCallback webApiCallback;

    public MyWebApi(Context context, WebApiCallback webApiCallback) {
        this.context = context;
        this.webApiCallback = webApiCallback;
    }

    @JavascriptInterface
    private void test() {
        ToastUtils.showToast("nihao");
    }

    /**
     * 获取用户信息
     *
     * @param falg     为true调去登录页面，为false直接返回
     * @param jsMethod 返回的方法名
     */
    @JavascriptInterface
    public void getUserInfo(boolean falg, String jsMethod) {
        // Stored on every call, even when it ends up unused, so getJsMethod always reflects the
        // latest request.
        this.jsMethod = jsMethod;
        boolean isLogin = (boolean) SPUtils.getBoolean("islogined", false); //是否登录
        //获取用户信息
        if(isLogin){
            String userInfo = SPUtils.getString(UserInfoBean.class);   //获取用户信息
            webApiCallback.callUserinfo(userInfo);
        }else {
            if(falg){
                if(!TextUtils.isEmpty(jsMethod)){  //登录结果返回后再回调jsMethod
                    // Started for a result under request code 533, which is the code the host
                    // activity receives back when login finishes.
                    readyGoForResult(PwdLoginActivity.class,533);
                }else {
                    readyGo(PwdLoginActivity.class, null);
                }
            }else{
                // Not logged in and no login requested: the callback receives an empty string
                // instead of user data.
                webApiCallback.callUserinfo("");
            }
        }
    }

    /**
     * 更新用户分享信息
     */
    @JavascriptInterface
    public void updateShareState(boolean sharestate, String id) {
       webApiCallback.updateShareState(sharestate,id);
    }


    public String getJsMethod() {
        return jsMethod;
    }

    public void setJsMethod(String jsMethod) {
        this.jsMethod = jsMethod;
    }

    protected void readyGoForResult(Class<?> cls, int reqCode) {
        readyGoForResult(cls, reqCode, null);
    }

    protected void readyGoForResult(Class<?> cls, int reqCode, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Only an activity can start another for a result; with any other Context this method
        // starts nothing.
        if(context instanceof BaseActivity){
            ((BaseActivity) context).startActivityForResult(intent, reqCode);
        }

    }

    protected void readyGo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

}
