/*
 * Shows one fixed web page in a WebView from the com.tencent.smtt SDK. init sets up the view,
 * starts loading the address and attaches a client. The client shows a loading indicator when a
 * page starts, hides it when the page finishes, and keeps link clicks inside the same view.
 */
package com.garlenia.bjnews.ui.myservice.fragment;

import android.graphics.Bitmap;

import com.norrovan.library.base.BaseFragment;
import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class NmgServiceFragment extends BaseFragment {

    /**
     * Filled by NmgServiceFragment_ViewBinding from R.id.web_view; init dereferences it at once.
     */
    WebView mWebView;


    @Override
    protected void init() {

        WebSettings webSettings = mWebView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);

        //在UA后追加应用名
        String userAgent = webSettings.getUserAgentString() + getString(R.string.app_name);
        // No space is inserted, so the app name is joined directly to the last token of the
        // default agent string.
        webSettings.setUserAgentString(userAgent);


        //缩放操作
        webSettings.setBuiltInZoomControls(true);
        // Lays the page out at its declared viewport width; with the next line, the page starts
        // zoomed out so its whole width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        //其他细节操作
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        //加载地址
        mWebView.loadUrl("http://www.nmg.gov.cn/");
        mWebView.setWebViewClient(new WebViewClient() {
            //设置加载前的函数
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }


            //设置结束加载函数
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load each requested url itself, so navigation
                // stays in this fragment; the url is only logged.
                MyLogger.e("---url---" + url);
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_show;
    }
}
