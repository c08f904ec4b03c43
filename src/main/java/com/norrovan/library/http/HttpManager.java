package com.norrovan.library.http;

import android.content.Context;
import android.text.TextUtils;

import com.norrovan.library.R;
import com.norrovan.library.base.BaseApp;
import com.norrovan.library.utils.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services (ApiStore, UploadApi) that talk to the news server. It sets itself
 * up on first use: the server is the System property {@code news.server.url} when set, else the
 * string resource {@code news_server_url}.
 * <p>
 * A service method picks its base with the header {@code url_name} ({@code base}: the news
 * server's API root, {@code upload}: its upload root; both come from the one setting). The header
 * is taken off before the request leaves; methods without it use the default base. Every request
 * to the server carries the tokens the app stored, {@code auth-token} (login) and
 * {@code Device-Token} (push), as headers of those names.
 */
public class HttpManager {

    public static final String SERVER_URL_PROPERTY = "news.server.url";
    /** Header naming the base a service method goes to. */
    public static final String URL_NAME = "url_name";
    /** Stored tokens (SPUtils keys) sent as request headers of the same names. */
    private static final String[] TOKEN_KEYS = {"auth-token", "Device-Token"};

    private static final int CONNECT_TIMEOUT_SECONDS = 15;
    private static final int READ_WRITE_TIMEOUT_SECONDS = 30;

    private static volatile HttpManager sInstance;
    private static String sResourceUrl;

    private final String mServerUrl;
    private final HttpUrl mDefaultBase;
    private final Retrofit mRetrofit;

    /**
     * The manager for the server currently configured; a new one is made if the setting changed
     * since the last call.
     */
    public static HttpManager getInstance() {
        String serverUrl = serverUrl();
        HttpManager instance = sInstance;
        if (instance == null || !instance.mServerUrl.equals(serverUrl)) {
            synchronized (HttpManager.class) {
                instance = sInstance;
                if (instance == null || !instance.mServerUrl.equals(serverUrl)) {
                    instance = new HttpManager(serverUrl);
                    sInstance = instance;
                }
            }
        }
        return instance;
    }

    private HttpManager(String serverUrl) {
        mServerUrl = serverUrl;
        mDefaultBase = HttpUrl.get(serverUrl);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(READ_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new ServerInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(mDefaultBase)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T createReq(Class<T> service) {
        return mRetrofit.create(service);
    }

    /** The news server's root URL, as the setting names it (the live socket uses the same server). */
    public static String serverUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (!TextUtils.isEmpty(url)) {
            return withSlash(url);
        }
        if (sResourceUrl == null) {
            Context context = BaseApp.getAppContext();
            if (context == null) {
                context = SPUtils.getContext();
            }
            if (context == null) {
                throw new IllegalStateException("HttpManager: no server set (System property "
                        + SERVER_URL_PROPERTY + ") and no application context to read news_server_url from");
            }
            sResourceUrl = withSlash(context.getString(R.string.news_server_url));
        }
        return sResourceUrl;
    }

    private static String withSlash(String url) {
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /** Whether the URL is on the news server (same host and port). */
    public boolean isOnServer(HttpUrl url) {
        return mDefaultBase.host().equals(url.host()) && mDefaultBase.port() == url.port();
    }

    /** Applies url_name and adds the stored tokens. */
    private class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            HttpUrl url = request.url();

            // Every base (url_name) is a root of the one news server the setting names, so the
            // header only has to be taken off.
            builder.removeHeader(URL_NAME);

            // Tokens go only to the news server, never to other hosts a full @Url may name. A push
            // id stored as the text "null" (none was given) is no token.
            if (isOnServer(url)) {
                for (String key : TOKEN_KEYS) {
                    String token = SPUtils.getString(key);
                    if (!TextUtils.isEmpty(token) && !"null".equals(token)) {
                        builder.header(key, token);
                    }
                }
            }
            return chain.proceed(builder.build());
        }
    }
}
