/*
 * Injects a script into the loaded page that gives every img element present at that moment a
 * click handler. The handler calls the JavaScript bridge's openImage with the image's src. Images
 * added to the page later get no handler.
 */
package com.garlenia.bjnews.utils;

import com.tencent.smtt.sdk.WebView;

/**
 * WebView 工具
 */
public class WebViewUtils {

    /**
     * 给页面里每一张图片加点击事件，点击时调用 js 接口 imagelistener.openImage(图片地址)
     * （接口对象是 MJavascriptInterface，调用方须先 addJavascriptInterface 并开启 JavaScript）
     */
    public static void addImageClickListener(WebView webView) {
        if (webView == null) {
            return;
        }
        // FUNCTIONNAME is the bridge object name the script looks up on window.
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img');"
                + "for (var i = 0; i < objs.length; i++) {"
                + "  objs[i].onclick = function() {"
                + "    window." + MJavascriptInterface.FUNCTIONNAME + ".openImage(this.src);"
                + "  };"
                + "}"
                + "})()");
    }
}
