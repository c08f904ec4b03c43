package com.norrovan.library.http.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns whatever a request failed with into an ApiException with a code and a message the user
 * can read. The local codes lie outside the server's ret codes (50, 101-106, 404, 501-503,
 * -1001, -1005), so a screen that switches on the server's codes never mistakes a transport
 * failure for one of them.
 */
public class ExceptionHandler {

    /** Anything not recognised below. */
    public static final int UNKNOWN = 1000;
    /** The reply was not the JSON the request expects. */
    public static final int PARSE_ERROR = 1001;
    /** The server could not be reached (refused, or no route to it). */
    public static final int CONNECT_ERROR = 1002;
    /** The server answered with an HTTP error status. */
    public static final int HTTP_ERROR = 1003;
    /** The secure connection could not be set up. */
    public static final int SSL_ERROR = 1005;
    /** No reply in time. */
    public static final int TIMEOUT_ERROR = 1006;

    private ExceptionHandler() {
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            int status = ((HttpException) e).code();
            String msg;
            if (status == 404) {
                msg = "请求的内容不存在(404)";
            } else if (status == 408 || status == 504) {
                msg = "服务器响应超时，请稍后重试(" + status + ")";
            } else if (status >= 500) {
                msg = "服务器繁忙，请稍后重试(" + status + ")";
            } else {
                msg = "网络请求失败，请稍后重试(" + status + ")";
            }
            return new ApiException(HTTP_ERROR, msg, e);
        }
        if (e instanceof UnknownHostException) {
            // The server's name cannot be looked up: there is no working network.
            return new ApiException(ApiException.NO_NETWORK, "当前网络不可用，请检查网络情况", e);
        }
        if (e instanceof ConnectException || e instanceof NoRouteToHostException) {
            return new ApiException(CONNECT_ERROR, "连接服务器失败，请稍后重试", e);
        }
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return new ApiException(TIMEOUT_ERROR, "网络连接超时，请稍后重试", e);
        }
        if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof JSONException) {
            return new ApiException(PARSE_ERROR, "数据解析错误，请稍后重试", e);
        }
        if (e instanceof SSLException) {
            return new ApiException(SSL_ERROR, "安全连接失败，请检查网络设置", e);
        }
        return new ApiException(UNKNOWN, "请求失败，请稍后重试", e);
    }
}
