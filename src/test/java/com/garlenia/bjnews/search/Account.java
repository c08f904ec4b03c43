package com.garlenia.bjnews.search;

import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norrovan.library.utils.SPUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Logs a server user in and stores what PwdLoginActivity stores after its login. */
final class Account {

    private Account() {
    }

    static void logIn(String phone) {
        try {
            URL url = new URL(System.getProperty("news.server.url") + "auth/mobile_login.php");
            HttpURLConnection http = (HttpURLConnection) url.openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(("mobile=" + phone + "&password=" + com.norrovan.library.utils.EncryptUtils.SHA512("123456")).getBytes(StandardCharsets.UTF_8));
            try (InputStream in = http.getInputStream()) {
                JsonObject answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                UserInfoBean user = new Gson().fromJson(answer.get("data"), UserInfoBean.class);
                SPUtils.save("auth-token", user.getToken());
                SPUtils.save("islogined", true);
                SPUtils.putObject(user);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
