/*
 * Application class that sets up the app's libraries once per process. attachBaseContext installs
 * MultiDex before any other code runs. onCreate then sets up preferences, logging, Bugly and JPush
 * in every process. It returns early in the LeakCanary analyzer process, so only the main process
 * gets Umeng, LeakCanary, the X5 preload service, the RxJava error handler, the video player
 * settings, swipe-back and the global state-layout configuration. SPUtils.init must stay first,
 * because initJPush writes to SPUtils.
 */
package com.garlenia.bjnews.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.norrovan.library.base.BaseApp;
import com.norrovan.library.utils.BjnewsSwipeBackHelper;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.ScreenUtils;
import com.garlenia.bjnews.service.AdvanceLoadX5Service;
import com.garlenia.bjnews.widget.statelayout.BjnewLayoutFactory;
import com.garlenia.bjnews.widget.statelayout.MyBarUtils;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.yph.blockcollect.BlockDetect;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class App extends BaseApp {
    private static String fontstyle;
    public static final boolean ENCRYPTED = true;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded.
        MultiDex.install(App.this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this);
        initLogger();
        initBugly();
        initJPush();


        // LeakCanary analyses heap dumps in its own process; returning here keeps the rest of the
        // setup out of that process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        initUmeng();
        //需要调试阶段建议打开日志，发布产品时候务必关闭日志
        UMConfigure.setLogEnabled(true);
        LeakCanary.install(this);
        //提前加载X5 before video used。
        initX5();
        //设置RxJava错误处理->必须：2.0以上
        setRxJavaErrorHandler();

        //init app bjnews video setting->必须：GSYVIDEOPLAYER
        initVideoPlayerSetting();

        //滑动手势侧滑
        BjnewsSwipeBackHelper.init(this, null);

        //设置全局状态的布局配置
        WkhStateLayout.setBarUtils(new MyBarUtils() {
            @Override
            public int getStatusBarHeight() {
                // Status bar height is read from the application context each time the state
                // layout asks for it.
                return ScreenUtils.getStatusBarHeight(BaseApp.getAppContext());
            }
        });
        WkhStateLayout.setLayoutFactory(new BjnewLayoutFactory());
    }

    /**
     * init app video settings
     * <p>
     * 设置播放器全局配置
     */
    private void initVideoPlayerSetting() {
        //视频Log设置 ： GSYVIDEOPLAYER
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
        //GSY debug log main switch
        Debuger.enable();
    }

    /**
     * 当RxJava.Observable运行过程中出现异常时，使用RxjavaPlugins.setErrorHandler
     * 作为统一错误处理类，可以避免因RxJava异常导致整体的APP 出现闪退，但具体异常的错误
     * 时候还是需要在Observer的onError中进行处理
     */
    private void setRxJavaErrorHandler() {
        // RxJava 2 sends errors it cannot deliver, such as those raised after disposal, to this
        // handler, and the default behavior crashes the app; this handler only logs them.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //记录异常，这也算是一个异常报警
                MyLogger.e("bjnew","" + throwable.toString());
            }
        });
    }

    private void initX5() {
        // From Android O a background app may not start a plain service, so the foreground variant
        // is used, and the service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, AdvanceLoadX5Service.class));
        } else {
            startService(new Intent(this, AdvanceLoadX5Service.class));
        }
    }

    /**
     * init JPush
     */
    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // The ID can be empty before JPush finishes registering; an empty ID is not saved, so any
        // Device-Token stored earlier is kept.
        String mRegistrationID = JPushInterface.getRegistrationID(this);
        MyLogger.e("--mRegistrationID--","" + mRegistrationID);
        if (!TextUtils.isEmpty(mRegistrationID)){
            SPUtils.save("Device-Token","" + mRegistrationID);
        }
    }


    private void initUmeng() {
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
    }

    /**
     * init Logger.d()
     */
    private void initLogger() {
        // The adapter's isLoggable returns false, so Logger output is dropped for every priority
        // and tag.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    /**
     * init bugly
     */
    private void initBugly() {
        // 初始化Bugly
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        BlockDetect.start(true);
    }
}
