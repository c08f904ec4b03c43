/*
 * Each receive asks ConnectivityManager for the active network and calls the listener only when
 * that network is connected and of any type other than Wi-Fi. The listener is fixed in the
 * constructor; if it is null, or the service is unavailable, every receive does nothing.
 */
package com.garlenia.bjnews.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlenia.bjnews.myinterface.WifiChangelistener;

/**
 * 网络变化广播（连接变化、WiFi 开关、WiFi 连接状态）。每次收到时如果当前连着的是非 WiFi 网络
 * （移动数据），就回调 WifiChangelistener.callback()，由播放页决定是否暂停并提示流量。
 * 注册时系统会先发一次当前状态（粘性广播），调用方自己判断是否正在播放。
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private final WifiChangelistener mWifiChangelistener;

    public NetworkConnectChangedReceiver(WifiChangelistener wifiChangelistener) {
        this.mWifiChangelistener = wifiChangelistener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || mWifiChangelistener == null) {
            return;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null info means no active network, so losing all connectivity never triggers the
        // callback; only a live non-Wi-Fi link does.
        if (info != null && info.isConnected() && info.getType() != ConnectivityManager.TYPE_WIFI) {
            mWifiChangelistener.callback();
        }
    }
}
