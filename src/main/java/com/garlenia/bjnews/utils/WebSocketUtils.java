/*
 * Keeps one OkHttp WebSocket open to a live stream's endpoint and forwards each server message
 * that has a code to the listener on the main thread. initWebSocket builds the URL, the client and
 * the first connection. Each close or failure of the current socket schedules one reconnect five
 * seconds later on the main handler. disconnectWebSocket sets a flag that the socket callbacks
 * read, drops pending posts, closes the socket and shuts the client's dispatcher down; after that,
 * connect does nothing until initWebSocket runs again. isDisconnected and mWebSocket are volatile
 * because OkHttp calls back on its own threads.
 */
package com.garlenia.bjnews.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garlenia.bjnews.myinterface.MessageHandlelistener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.utils.MyLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 直播的 WebSocket：连接新闻服务器的 ws/live?uuid=直播uuid，服务器推送该直播的变化。
 * 每条消息是 ResultSocketModel 的 JSON，即 {"code": "addGraphText", "data": [...]}；
 * code 与整条消息文本在主线程交给 MessageHandlelistener.message(code, content)。
 * 服务器地址取自 HttpManager.serverUrl()（与接口请求同一台服务器）。
 * 连接断开或失败后每 5 秒重连，直到 disconnectWebSocket。
 */
public class WebSocketUtils {
    private static final String TAG = "--WebSocketUtils-";
    private static final long RECONNECT_DELAY_MS = 5000;

    /**
     * Message delivery and reconnects are both posted here, so listener calls and reconnect
     * attempts run on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient mClient;
    /**
     * Compared in scheduleReconnect, so that a late callback from a replaced socket does not start
     * another reconnect.
     */
    private volatile WebSocket mWebSocket;
    private Request mRequest;
    private MessageHandlelistener mListener;
    /**
     * Set only by disconnectWebSocket and cleared by initWebSocket. It is checked in connect, in
     * the posted message runnable and in scheduleReconnect.
     */
    private volatile boolean isDisconnected;

    private final Runnable mReconnect = new Runnable() {
        @Override
        public void run() {
            connect();
        }
    };

    public void initWebSocket(String uuid, MessageHandlelistener listener) {
        mListener = listener;
        isDisconnected = false;
        // For example, uuid "abc" gives the server URL plus the path ws/live and the query
        // uuid=abc.
        HttpUrl url = HttpUrl.get(HttpManager.serverUrl()).newBuilder()
                .addPathSegments("ws/live")
                .addQueryParameter("uuid", uuid)
                .build();
        mRequest = new Request.Builder().url(url).build();
        // A read timeout of 0 disables it, so a quiet live stream is not dropped; the 30-second
        // ping keeps the link alive instead.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .pingInterval(30, TimeUnit.SECONDS)
                .build();
        connect();
    }

    private void connect() {
        // Stops a reconnect runnable from opening a socket after disconnectWebSocket has run.
        if (isDisconnected || mClient == null) {
            return;
        }
        mWebSocket = mClient.newWebSocket(mRequest, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                MyLogger.e(TAG, "open " + mRequest.url());
            }

            @Override
            public void onMessage(WebSocket webSocket, final String text) {
                // Parsing runs on OkHttp's thread, and messages without a usable code are dropped
                // before anything is posted.
                final String code = codeOf(text);
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread, because disconnect may happen between
                        // the post and its run.
                        if (!isDisconnected && mListener != null) {
                            mListener.message(code, text);
                        }
                    }
                });
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close frame with a normal close (1000), so onClosed follows
                // and schedules the reconnect.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                scheduleReconnect(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                MyLogger.e(TAG, "failure " + t);
                scheduleReconnect(webSocket);
            }
        });
    }

    private void scheduleReconnect(WebSocket webSocket) {
        // 只为当前这条连接重连；主动断开后不再重连
        if (!isDisconnected && webSocket == mWebSocket) {
            // Removing first keeps at most one reconnect pending, even if the same socket is
            // reported more than once.
            mMainHandler.removeCallbacks(mReconnect);
            mMainHandler.postDelayed(mReconnect, RECONNECT_DELAY_MS);
        }
    }

    /**
     * 关闭连接，之后的消息不再回调
     */
    public void disconnectWebSocket() {
        isDisconnected = true;
        // A null token removes every pending post: queued messages as well as the reconnect.
        mMainHandler.removeCallbacksAndMessages(null);
        if (mWebSocket != null) {
            mWebSocket.close(1000, "bye");
            mWebSocket = null;
        }
        if (mClient != null) {
            // Lets OkHttp's worker threads end; the client is unusable after this, so the field is
            // cleared.
            mClient.dispatcher().executorService().shutdown();
            mClient = null;
        }
    }

    /**
     * 消息的 code 字段，不是 JSON 对象或没有 code 时为 null
     */
    private static String codeOf(String text) {
        try {
            // Malformed text throws a RuntimeException, which is caught below. For example,
            // {"code":"addGraphText","data":[]} yields "addGraphText", while [1,2] or {"data":1}
            // yield null.
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("code") && object.get("code").isJsonPrimitive()) {
                    // A number or boolean code also comes back as text; for example, 5 becomes
                    // "5".
                    return object.get("code").getAsString();
                }
            }
        } catch (RuntimeException e) {
            MyLogger.e(TAG, "bad message " + text);
        }
        return null;
    }
}
