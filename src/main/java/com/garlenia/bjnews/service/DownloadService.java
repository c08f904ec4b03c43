/*
 * Downloads an APK from a URL passed in the start intent, shows percentage progress in a
 * notification, then opens the system installer on the saved file. IntentService runs
 * onHandleIntent on a worker thread, one intent at a time, so toasts are posted to the main
 * looper. The static isDownloading flag is set for the whole transfer and cleared in finally, on
 * success or failure. updateProgress reuses the builder and manager that onHandleIntent sets up,
 * so it must only run after them.
 */
package com.garlenia.bjnews.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends IntentService {
    /**
     * Extra key under which callers put the download URL; the value is read with getStringExtra.
     */
    public static final String EXTRA_APK_DOWNLOAD_URL = "com.garlenia.bjnews.service.DownloadService";
    /**
     * Read buffer of 24576 bytes (6 × 4 × 1024).
     */
    private static final int BUFFER_SIZE = 6 * 4 * 1024;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Static so other code can check whether a download is under way; true from just before the
     * connection opens until finally runs.
     */
    public static boolean isDownloading;

    public DownloadService() {
        super("BjNewsDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            mBuilder = new NotificationCompat.Builder(this);
            mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);//获取通知管理器对象
            if (Build.VERSION.SDK_INT >= 26) {
                String notificationId = "920626";
                NotificationChannel notificationChannel = new NotificationChannel(notificationId, "bjnews", NotificationManager.IMPORTANCE_DEFAULT);
                mBuilder.setChannelId(notificationId);
                mNotifyManager.createNotificationChannel(notificationChannel);
            }
            String name = getString(R.string.app_name);//获取应用程序的名称
            int icon = getApplicationInfo().icon;//获取应用程序图标
            mBuilder.setContentTitle(name)//设置通知中心的标题
                    .setSmallIcon(icon);//设置通知中心中的图标

            // A missing extra gives null, which makes new URL throw; the catch then shows the
            // error toast.
            String downloadUrl = intent.getStringExtra(EXTRA_APK_DOWNLOAD_URL);
            //提示开始下载
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("正在下载...");
                }
            });
            isDownloading = true;
            InputStream is = null;
            FileOutputStream fos = null;
            /*
             * 读取数据的缓存
             */
            byte[] buf = new byte[BUFFER_SIZE];
            try {
                URL url = new URL(downloadUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setDoOutput(false);
                conn.setConnectTimeout(10 * 1000);
                conn.setReadTimeout(10 * 1000);
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Charset", "UTF-8");
                // Asking for uncompressed data keeps the count of bytes read in line with the
                // Content-Length used for progress.
                conn.setRequestProperty("Accept-Encoding", "identity");
                conn.connect();

                /*
                 * 获取文件的大小
                 */
                long file_size = conn.getContentLength();
                int progress;
                int oldProgress = 0;
                long read_size = 0L;

                /*
                 * 获取InputStream
                 */
                is = conn.getInputStream();

                File file = new File(SPUtils.PICDIR);

                /*
                 * 创建一个将数据写入本地磁盘的输出流
                 */
                File outFile = new File(file, "bjnews.apk");
                // The file is always named bjnews.apk, so each download overwrites the previous
                // one.
                fos = new FileOutputStream(outFile);
                int len;

                /*
                 * 读取数据
                 */
                while ((len = is.read(buf)) != -1) {
                    read_size += len;

                    /*
                     * 写入本地文件
                     */
                    fos.write(buf, 0, len);

                    /*
                     * 刷新通知中心显示的进度
                     */
                    if (file_size > 0) {
                        // Example: 512000 of 2048000 bytes read gives 51200000 / 2048000 = 25; the
                        // long multiply avoids int overflow on large files.
                        progress = (int) ((read_size * 100) / file_size);
                        // Only a changed percentage posts a notification, so there are at most
                        // about 100 updates instead of one per buffer.
                        if (progress != oldProgress) {
                            updateProgress(progress);
                        }
                        oldProgress = progress;
                    }
                }

                /*
                 * 设置文件的权限
                 */
                String[] command = {"chmod", "el", outFile.toString()};
                // The chmod process is started but not waited on, so the installer may launch
                // before it finishes.
                new ProcessBuilder(command).start();

                //提示下载完毕
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("下载完成");
                    }
                });

                /*
                 * 跳转到安装界面
                 */
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From Android 7.0 the file is shared through a content URI from FileUtils, and
                // the installer needs read permission on it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本在7.0以上
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent2.setDataAndType(FileUtils.getUriForFile(App.getAppContext(), outFile), "application/vnd.android.package-archive");
                startActivity(intent2);

            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("下载有误，请联系客服或者相关应用市场下载");
                    }
                });
                MyLogger.e("download apk file error:" + e);
            } finally {
                /*
                 * 关闭流
                 */
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                isDownloading = false;
            }
        }

    }

    /**
     * 更新通知中心显示的下载进度
     *
     * @param progress
     */
    private void updateProgress(int progress) {
        //更新进度
        mBuilder.setContentText(getString(R.string.download_progress, progress))
                .setProgress(100, progress, false);


        // Every call rebuilds the content intent with FLAG_CANCEL_CURRENT, which cancels the
        // previous PendingIntent before making a new one.
        Intent intent = new Intent();
        int flag = PendingIntent.FLAG_CANCEL_CURRENT;

        PendingIntent cancelIntent = PendingIntent.getActivity(this, 0, intent, flag);
        mBuilder.setContentIntent(cancelIntent);

        // Posting with the same id each time updates the single progress notification rather than
        // adding new ones.
        mNotifyManager.notify(920626, mBuilder.build());
    }


}
