/*
 * Shows a web page in an embedded WebView and reads its options from the launching Intent. Those
 * options set a fixed or page-supplied title, a plain close bar in place of the title bar, back
 * navigation through page history, and a share button. Pages reach the app through a script
 * bridge. They can ask for the user's info, which is passed back only while the current page is on
 * the news server, and they can turn the share button on or off with share data. The URL recorded
 * in onPageStarted drives that server check and some title overrides. Results for requests 533 and
 * 10000 come back through onActivityResult.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.view.CustomTitlebar;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.DeepReadingBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.garlenia.bjnews.myinterface.WebApiCallback;
import com.garlenia.bjnews.ui.deepreading.activity.DeepReadingShareActivity;
import com.garlenia.bjnews.utils.FileChooserWebChromeClient;
import com.garlenia.bjnews.utils.MyWebApi;
import com.garlenia.bjnews.utils.ShareHelper;
import com.google.gson.Gson;
import com.luck.picture.lib.permissions.RxPermissions;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;

public class WebShowActivity extends BaseActivity {
  /**
   * Intent extra keys read in init. The ShowReportTitle constant maps to the key text
   * "ShowTopTitle", so callers should pass the constant.
   */
  public static final String URL = "url";
  public static final String TITLE = "title";
  public static final String ShowHtmlTitle = "ShowHtmlTitle";
  public static final String ShowReportTitle = "ShowTopTitle";
  public static final String CanBackAble = "CanBackAble";
  public static final String ShareAble = "ShareAble";
  public static final String ShareModel = "mShareModel";

  ImageView iv_deepreading_share;//深读专题分享
  RelativeLayout rl_close_report;//关闭页面按钮

  CustomTitlebar mCustomTitlebar;//自定义标题栏
  WebView mWebView;

  ImageView iv_right;//分享

  /**
   * Script bridge registered under the name "dongchengapp". Its getJsMethod holds the page
   * function that user info is passed to.
   */
  private MyWebApi mMyWebApi;
  private String mUrl;
  private String mTitle;
  private FileChooserWebChromeClient fileChooserWebChromeClient;
  /**
   * Last URL reported by onPageStarted, read by isServerPage and onReceivedTitle. It stays null
   * until the first page starts.
   */
  private String mCurrentUrl;

  private boolean isFromDeepReading = false;
  /**
   * Replaced only when the deep-reading flag is set in the extras.
   */
  private DeepReadingBean mDeepReadingBean = new DeepReadingBean();

  /**
   * When true, the title comes from the page's own title instead of the TITLE extra.
   */
  private boolean isHtmlShowTitle = false;

  private boolean isShowReportTitle=false;

  /**
   * When true, back steps through the WebView history before it closes the screen.
   */
  private boolean isCanBackAble = false;

  /**
   * Share data shown by the share popup. It is filled from the Intent or from the page through
   * updateShareState.
   */
  private com.garlenia.bjnews.model.ShareModel mShareModel = new com.garlenia.bjnews.model.ShareModel();
  private ShareHelper mShareHelper = new ShareHelper();

  @Override
  protected int getContentViewId() {
    return R.layout.activity_web_show;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // Each bridge callback does its view work inside runOnUiThread, so it runs on the main thread.
    mMyWebApi = new MyWebApi(mContext, new WebApiCallback() {
      @Override
      public void callUserinfo(String str) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Calls the page's registered function with the user info quoted as a script string.
            // If the current page is not on the news server it passes '' instead, and it calls
            // nothing if the page registered no function name. For example, function cb and info
            // {"a":1} give javascript:cb('{"a":1}').
            if (!TextUtils.isEmpty(mMyWebApi.getJsMethod())) {
              mWebView.loadUrl("javascript:" + mMyWebApi.getJsMethod() + "(" + toJsString(isServerPage() ? str : "") + ")");
            }
          }
        });
      }

      @Override
      public void updateShareState(final boolean isShowShareBtn, final String s) {
        MyLogger.e("isShowShareBtn", isShowShareBtn + "");
        MyLogger.e("shareData", s + "");
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (isShowShareBtn) {
              // Empty data or "{}" leaves the button as it was. Parsed data with no description
              // gets a fixed default description.
              if (!TextUtils.isEmpty(s) && !"{}".equals(s)) {
                com.garlenia.bjnews.model.ShareModel shareModel = new Gson().fromJson(s, com.garlenia.bjnews.model.ShareModel.class);
                if (shareModel != null) {
                  mShareModel.setTitle(shareModel.getTitle());
                  mShareModel.setDesc(TextUtils.isEmpty(shareModel.getDesc()) ? "来自示例资讯" : shareModel.getDesc());
                  mShareModel.setUrl(shareModel.getUrl() + "");
                  iv_right.setImageResource(R.mipmap.home_icon_share);
                  iv_right.setVisibility(View.VISIBLE);
                } else {
                  iv_right.setVisibility(View.GONE);
                }
              }
            } else {
              iv_right.setVisibility(View.GONE);
            }
          }
        });
      }
    });
    getWindow().setFormat(PixelFormat.TRANSLUCENT);

    mUrl = getIntent().getStringExtra(URL);
    mTitle = getIntent().getStringExtra(TITLE);


    isHtmlShowTitle = getIntent().getBooleanExtra(ShowHtmlTitle, false);
    isShowReportTitle = getIntent().getBooleanExtra(ShowReportTitle, false);
    isCanBackAble = getIntent().getBooleanExtra(CanBackAble, false);

    // The TITLE extra is ignored when the page's own title is to be used.
    if (!TextUtils.isEmpty(mTitle) && !isHtmlShowTitle) {
      mCustomTitlebar.setTitle(mTitle + "");
    }

    if (!isShowReportTitle) {
      mCustomTitlebar.setVisibility(View.VISIBLE);
      rl_close_report.setVisibility(View.GONE);
    } else {
      mCustomTitlebar.setVisibility(View.GONE);
      rl_close_report.setVisibility(View.VISIBLE);
    }

    //分享
    boolean isShare = getIntent().getBooleanExtra(ShareAble, false);
    // Share data from the Intent replaces the default model entirely.
    if (isShare) {
      mShareModel = (com.garlenia.bjnews.model.ShareModel) getIntent().getSerializableExtra(ShareModel);
      iv_right.setImageResource(R.mipmap.home_icon_share);
      iv_right.setVisibility(View.VISIBLE);
    }

    //WebSettings
    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    //设置ua
    webSettings.setUserAgentString(webSettings.getUserAgentString() + getString(R.string.app_name));
    //zoom
    webSettings.setBuiltInZoomControls(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    //启用DOM存储
    webSettings.setDomStorageEnabled(true);
    //单列布局
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    //启用插件
    webSettings.setPluginState(WebSettings.PluginState.ON);

    // The bridge is registered before the first load, so the page's scripts can reach it.
    mWebView.addJavascriptInterface(mMyWebApi, "dongchengapp");
    mWebView.loadUrl(mUrl);
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        MyLogger.e("---url---" + url);
        // Returning false lets the WebView load every link itself; the URL is only logged.
        return false;
      }

      @Override
      public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        // The URL is recorded at page start, so isServerPage judges the page that is now loading.
        // The loading indicator shown here is hidden again in onPageFinished.
        mCurrentUrl = s;
        showLoading();
      }

      @Override
      public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        dismissLoading();
      }
    });
    // file chooser
    fileChooserWebChromeClient = FileChooserWebChromeClient.createBuild(new FileChooserWebChromeClient.ActivityCallBack() {
      @Override
      public void FileChooserBack(Intent intent) {
        // Request code 10000 ties the chooser result back to the upload callback in
        // onActivityResult.
        startActivityForResult(intent, 10000);
      }

      @Override
      public void onReceivedTitle(WebView webView, String s) {
        // Page titles are used only when isHtmlShowTitle is set. Two URL patterns then replace the
        // page title with fixed captions.
        if (!TextUtils.isEmpty(s) && isHtmlShowTitle) {
          mCustomTitlebar.setTitle(s + "");
        }
        if (!TextUtils.isEmpty(mCurrentUrl) && mCurrentUrl.contains("https://map.beijing.gov.cn/place") && isHtmlShowTitle) {
          mCustomTitlebar.setTitle("详情");
        }

        if (!TextUtils.isEmpty(mCurrentUrl) && mCurrentUrl.contains("https://map.beijing.gov.cn/correction") && isHtmlShowTitle) {
          mCustomTitlebar.setTitle("我要纠错");
        }
      }
    });
    mWebView.setWebChromeClient(fileChooserWebChromeClient);

    //深读专题Activity传递过来的实体类
    Bundle extras = getIntent().getExtras();
    // The deep-reading extras show the deep-reading share icon, and the bean they carry is what
    // that icon's click passes on.
    if (extras != null) {
      isFromDeepReading = extras.getBoolean("isFromDeepReading", false);
      if (isFromDeepReading) {
        mDeepReadingBean = (DeepReadingBean) extras.getSerializable("mDeepReadingBean");
        iv_deepreading_share.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For request 533, the page function gets the stored user info only when all three hold: the
    // result is OK, the stored login flag is true, and the current page is on the news server.
    if (requestCode == 533) {
      if (resultCode == Activity.RESULT_OK && SPUtils.getBoolean("islogined", false) && isServerPage()) {
        String userInfo = SPUtils.getString(UserInfoBean.class);
        if (!TextUtils.isEmpty(mMyWebApi.getJsMethod())) {
          mWebView.loadUrl("javascript:" + mMyWebApi.getJsMethod() + "(" + toJsString(userInfo) + ")");
        }
      }
    }
    // Hands the file chooser's result to the pending upload callback held by the chrome client.
    if (requestCode == 10000) {
      fileChooserWebChromeClient.getUploadMessage().onActivityResult(requestCode, resultCode, data);
    }
  }

  /** The user's info goes only to a page of the news server, as the request tokens do. */
  private boolean isServerPage() {
    // Prefixing "" turns a null URL into the text "null", which HttpUrl.parse rejects. So before
    // any page has started, this returns false.
    HttpUrl page = HttpUrl.parse("" + mCurrentUrl);
    return page != null && HttpManager.getInstance().isOnServer(page);
  }

  /** Quotes text as a script string for a javascript: URL, whose % escapes are decoded first. */
  private static String toJsString(String s) {
    return "'" + ("" + s).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")
        .replace("\r", "\\r").replace("%", "\\u0025") + "'";
  }

  @Override
  public void onBackPressed() {
    // A back press while the loading dialog shows only closes the dialog and leaves the page as it
    // is.
    if (mLoadingView != null && mLoadingView.isShowing()) {
      dismissLoading();
      return;
    }

    // Without CanBackAble the screen closes at once. With it, back walks the WebView history and
    // closes only when there is nothing to go back to.
    if (!isCanBackAble) {
      finish();
    } else {
      if (mWebView.canGoBack()) {
        mWebView.goBack();
      } else {
        finish();
      }
    }
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_deepreading_share:/*深读专题分享*/
        // Opens the deep-reading share screen with the bean taken from the Intent extras.
        if (mDeepReadingBean != null) {
          Bundle bundle = new Bundle();
          bundle.putSerializable("mDeepReadingBean", mDeepReadingBean);
          readyGo(DeepReadingShareActivity.class, bundle);
        }
        break;
      // All four back controls follow the same rule as onBackPressed.
      case R.id.iv_left:/*返回*/
      case R.id.iv_left_report:
      case R.id.tv_left_report:
      case R.id.tv_left:/*返回*/
        if (!isCanBackAble) {
          finish();
        } else {
          if (mWebView.canGoBack()) {
            mWebView.goBack();
          } else {
            finish();
          }
        }
        break;
      case R.id.iv_right:/*分享*/
        if (mShareModel == null) {
          return;
        }

        // The share popup opens only after write-storage permission is granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                  if (granted) {
                    // When the share data has a uuid, a page-view record is sent on an io thread
                    // and its result is ignored. The popup opens straight away without waiting for
                    // it.
                    if (!TextUtils.isEmpty(mShareModel.getUuid())) {
                      HttpManager.getInstance()
                              .createReq(ApiStore.class)
                              .pv("bjnews", "share", "ad_detail", "android", mShareModel.getUuid() + "")
                              .subscribeOn(Schedulers.io())
                              .observeOn(Schedulers.io())
                              .subscribe(new BaseNoUIObserver<Response>() {
                                @Override
                                public void onSuccess(Response response, String msg) {

                                }
                              });
                    }
                    mShareHelper.showPopupWindow(mContext, mShareModel);
                  } else {
                    // 未获取权限
                    showToast("您暂无存储权限~");
                  }
                });
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Resumes the WebView timers paused in onPause.
    mWebView.resumeTimers();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mWebView.pauseTimers();

  }

  @Override
  protected void onDestroy() {
    if (mWebView != null) {
      // The WebView is hidden, blanked and cleared of history, then removed from its parent before
      // destroy. The field is nulled so the null check above skips this block on any later call.
      mWebView.setVisibility(View.GONE);
      mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      mWebView.clearHistory();
      ((ViewGroup) mWebView.getParent()).removeView(mWebView);
      mWebView.destroy();
      mWebView = null;
    }
    super.onDestroy();
  }
}
