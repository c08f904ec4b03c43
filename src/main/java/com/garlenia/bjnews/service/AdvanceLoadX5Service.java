/*
 * Starts the Tencent X5 web engine early in a background service, so later web views find it
 * ready. onCreate, on Android 8.0 and later, registers a high-importance channel and promotes the
 * service to the foreground with an empty notification. It then calls initX5, which begins
 * environment setup with a callback that only logs the view-init result. Last it calls
 * preinitX5WebCore, which pre-initialises the core only when it is not yet loaded. Binding is not
 * supported.
 */
package com.garlenia.bjnews.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.base.App;
import com.tencent.smtt.sdk.QbSdk;

/**
 * 提前加载X5 服务
 */

public class AdvanceLoadX5Service extends Service {
    /**
     * Channel id shared by the channel created in onCreate and the foreground notification built
     * on it; both must use the same id.
     */
    public static final String CHANNEL_ID_STRING = "nmg001";

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        NotificationManager notificationManager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ONE_ID = CHANNEL_ID_STRING;
            String CHANNEL_ONE_NAME = "新闻速览";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
            startForeground(1, notification);
            Log.e("gggbbb","---xxx-");
        }
        initX5();
        preinitX5WebCore();
    }

    private void initX5() {
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
        Log.d("gggbbb","预加载中...");
    }


    QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {

        @Override
        public void onViewInitFinished(boolean arg0) {
            //x5內核初始化完成的回调
            MyLogger.e("0912", " onViewInitFinished is " + arg0);
        }

        @Override
        public void onCoreInitFinished() {
        }
    };

    private void preinitX5WebCore() {
        if (!QbSdk.isTbsCoreInited()) {
            // 内核尚未初始化时才进行预初始化
            MyLogger.e("haha", "预加载中...preinitX5WebCore");
            QbSdk.preInit(getApplicationContext(), null);
        }
    }


}
