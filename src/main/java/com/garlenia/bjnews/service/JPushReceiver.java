/*
 * Handles JPush broadcasts: it logs every extra, saves the registration ID on registration, and on
 * a tapped notification turns the JSON extra into a HandleAwakeEvent. The event's name and uuid
 * are chosen by the payload's type field. MainActivity is then brought up, and two sticky EventBus
 * events are posted, a JpushIsCommingEvent and the HandleAwakeEvent, so a subscriber that
 * registers later still receives them. printBundle only builds the log text.
 */
package com.garlenia.bjnews.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.SPUtils;
import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.SplashActivity;
import com.garlenia.bjnews.event.HandleAwakeEvent;
import com.garlenia.bjnews.event.JpushIsCommingEvent;
import com.garlenia.bjnews.model.bean.JPushNetBean;
import com.google.gson.Gson;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 自定义接受消息的时，自定义行为和点击后的操作
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "--jpush--";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The bundle is read for the log only when it exists, so a broadcast without extras logs
        // an empty string.
        MyLogger.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + (bundle == null ? "" : printBundle(bundle)));
        if (bundle != null && "cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String mRegistrationID = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            MyLogger.e("--mRegistrationID--", "" + mRegistrationID);
            // An empty or null ID is not saved, so any previous Device-Token stays in place.
            if (!TextUtils.isEmpty(mRegistrationID)) {
                SPUtils.save("Device-Token", "" + mRegistrationID);
            }
        }

        if (bundle != null && "cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            String string = bundle.getString("cn.jpush.android.EXTRA");
            // Empty payloads and a bare {} carry nothing to route, so no activity is started and
            // no event is posted.
            if (!TextUtils.isEmpty(string) && !"{}".equals(string)) {
                JPushNetBean jPushNetBean = new Gson().fromJson(string, JPushNetBean.class);
                if (jPushNetBean == null) {
                    return;
                }
                HandleAwakeEvent handleAwakeEvent = new HandleAwakeEvent();
                String type = jPushNetBean.getType();
                // Example: type "2" with id 42 gives name video and uuid "42"; types 1 and 3 use
                // fixed uuids instead of the payload id.
                switch (type) {
                    case "1"://1 首页
                        handleAwakeEvent.setName("main");
                        handleAwakeEvent.setUuid("111");
                        break;
                    case "2"://2 视频
                        handleAwakeEvent.setName("video");
                        handleAwakeEvent.setUuid("" + jPushNetBean.getId());
                        break;
                    case "3"://3 美图集
                        handleAwakeEvent.setName("story");
                        handleAwakeEvent.setUuid("222");
                        break;
                    case "4"://4 外链h5
                        // Type 4 also takes the notification title and alert text from the bundle
                        // for the event's title and description.
                        String b_title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                        String alert = bundle.getString("cn.jpush.android.ALERT");
                        handleAwakeEvent.setName("url");
                        handleAwakeEvent.setUuid("" + jPushNetBean.getId());
                        handleAwakeEvent.setTitle(b_title);
                        if (!TextUtils.isEmpty(alert)) {
                            handleAwakeEvent.setDesc("" + alert);
                        } else {
                            handleAwakeEvent.setDesc("来自新闻速览");
                        }
                        // The payload URL goes into both url and jumpurl; a null URL becomes the
                        // string "null" through the concatenation.
                        handleAwakeEvent.setUrl("" + jPushNetBean.getUrl());
                        handleAwakeEvent.setJumpurl("" + jPushNetBean.getUrl());
                        break;
                    case "5"://5 文章
                        handleAwakeEvent.setName("article");
                        handleAwakeEvent.setUuid("" + jPushNetBean.getId());
                        break;
                    case "6"://6 专题
                        String c_type = jPushNetBean.getC_type();
                        // A c_type other than 1, 2 or 3 leaves name and uuid unset, while the
                        // event is still posted.
                        if ("1".equals(c_type)) {
                            handleAwakeEvent.setUuid("" + jPushNetBean.getId());
                            handleAwakeEvent.setName("normalSpecial");
                        } else if ("2".equals(c_type)) {
                            handleAwakeEvent.setName("timeLineSpecial");
                            handleAwakeEvent.setUuid("" + jPushNetBean.getId());
                        } else if ("3".equals(c_type)) {
                            handleAwakeEvent.setName("newSpecial");
                            handleAwakeEvent.setUuid("" + jPushNetBean.getId());
                        }
                        break;
                    case "8"://8 直播
                        handleAwakeEvent.setName("live");
                        handleAwakeEvent.setUuid("" + jPushNetBean.getId());
                        break;
                }
                // Any type not listed, such as 7, also reaches here with an empty event.
                readyMain(context);
                //发送一个粘性的eventbus，在恰当的时候注册
                EventBus.getDefault().postSticky(new JpushIsCommingEvent());
                // JpushIsCommingEvent is posted first; each sticky post replaces the previous one
                // of its type held by EventBus.
                EventBus.getDefault().postSticky(handleAwakeEvent);
            }
        }
    }

    /**
     * Opens SplashActivity with the same task flags as readyMain.
     */
    public void readySplash(Context context) {
        Intent i = new Intent(context, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    /**
     * NEW_TASK is needed because a receiver context is not an Activity; CLEAR_TOP finishes any
     * activities above an existing MainActivity in its task.
     */
    public void readyMain(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra, reading each known key with its own type so it is printed
        // correctly.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty payload is logged and skipped, so it adds no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    MyLogger.e(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // Each member of the JSON payload becomes its own line, still labelled with
                    // the outer bundle key.
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed payload is logged, and the loop moves on to the remaining keys.
                    MyLogger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Other keys go through the untyped get, which prints the value's toString.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
