/*
 * Bridges page JavaScript to native screens: an instance is meant to be reached from a WebView so
 * that script can call openImage, openVideo and jumpOther. Each of these builds an Intent and
 * starts an activity from the held Context. openImage opens a picture preview positioned at the
 * tapped image within the URL list given at construction. openVideo hands a video URL and poster
 * to a preview screen. jumpOther parses a link's query string with URLRequest, picks a detail
 * screen from its type parameter, passes uuid on in a Bundle, and in most cases closes the current
 * screen afterwards.
 */
package com.garlenia.bjnews.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.ui.home.activity.GraphArticleDetailActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.PicturePreviewActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.home.activity.VideoPreviewActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MJavascriptInterface {
    //js调用java 方法名
    public static final String FUNCTIONNAME = "imagelistener";

    private Context context;
    /**
     * Ordered image URLs of the current article; openImage looks up an index in this list and
     * forwards the whole list to the preview screen.
     */
    private ArrayList<String> imageUrls;

    public MJavascriptInterface(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * js调用java
     */
    @JavascriptInterface
    public void openImage(String img) {
        // Linear search for the tapped URL: when a URL repeats, the last equal entry wins, and a
        // null or unmatched URL leaves the index at 0, so the preview opens at the first image.
        // Example: list [a, b, a] with img a gives position 2.
        int imgIndex = 0;
        for (int i = 0; i < imageUrls.size(); i++) {
            if (img != null && img.equals(imageUrls.get(i))) {
                imgIndex = i;
            }
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("urls", imageUrls);
        intent.putExtra("position", imgIndex);
        intent.setClass(context, PicturePreviewActivity.class);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void openVideo(String videoUrl,String poster){
        MyLogger.e("--videourl-",videoUrl);
        MyLogger.e("--poster-",poster);
        Intent intent = new Intent();
        intent.putExtra("url",videoUrl);
        intent.putExtra("poster",poster);
        intent.setClass(context, VideoPreviewActivity.class);
        context.startActivity(intent);
    }



    @JavascriptInterface
    public void jumpOther(String url) {
        // A null or empty link has nothing to parse, so no navigation happens.
        if(TextUtils.isEmpty(url)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params = ((MJavascriptInterface) this).URLRequest(url);
        if (params != null) {
            // Example: url x?type=article&uuid=42 gives type article and uuid 42; a missing uuid
            // is passed on to the next screen as null.
            String type = params.get("type");
            String uuid = params.get("uuid");
            Bundle bundle = new Bundle();
            // Without a type there is no screen to choose; a type not listed below also falls
            // through the switch and does nothing.
            if (type == null) {
                return;
            }

            switch (type) {
                case "article": {             //普通文章
                    bundle.putString("uuid", uuid);
                    readyGo(NewsDetailActivity.class, bundle);
                    // The current page is finished only when the Context is a BaseActivity. Every
                    // branch except live does this, so only a live link leaves the current page
                    // underneath the new one.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).finish();
                    }
                    break;
                }
                case "normalSpecial": {       //普通专题
                    //type## 1：普通专题列表  2：时间轴专题列表
                    bundle.putString("uuid", uuid);
                    bundle.putString("special_type", "1");
                    readyGo(SpecialDetailActivity.class, bundle);
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).finish();
                    }
                    break;
                }
                case "newSpecial":{            //新版专题
                    bundle.putString("uuid", uuid);
                    readyGo(SpecialDetailThirdActivity.class, bundle);
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).finish();
                    }
                    break;
                }
                case "timeLineSpecial": {     //时间轴专题
                    bundle.putString("uuid", uuid);
                    bundle.putString("special_type", "2");
                    readyGo(SpecialDetailActivity.class, bundle);
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).finish();
                    }
                    break;
                }
                case "video": {              //视频页面
                    // video and live open the same screen and differ only by this type value: 2
                    // here and 6 for live.
                    bundle.putString("type", "2");
                    bundle.putString("uuid", uuid);
                    readyGo(VideoDetailActivity.class, bundle);
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).finish();
                    }
                    break;
                }
                case "live": {               //视频直播页面
                    bundle.putString("type", "6");
                    bundle.putString("uuid", uuid);
                    readyGo(VideoDetailActivity.class, bundle);
                    break;
                }
                case "imageSays":{           //图文详情
                    bundle.putString("uuid", uuid);
                    readyGo(GraphArticleDetailActivity.class, bundle);
                    if(context instanceof  BaseActivity){
                        ((BaseActivity)context).finish();
                    }
                    break;
                }
            }
        }
    }


    /**
     * Starts cls from the held Context, copying the Bundle into the Intent extras when one is
     * given.
     */
    protected void readyGo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Splits everything after the first '?' into key-value pairs; with no '?', indexOf gives -1,
     * so the whole string is parsed. Pairs split on '&', then on '='. Only the text between the
     * first and second '=' is kept as the value, a key without '=' maps to the empty string, and a
     * repeated key keeps its last value. Never returns null. Example: a?k=v&flag&k=w gives {k=w,
     * flag=''}.
     */
    public Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        if (URL == null) {
            return mapRequest;
        }

        String[] arrSplit = null;

        //每个键值为一组
        arrSplit = URL.substring(URL.indexOf("?") + 1).split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                // Empty pieces, such as the one between '&&', are skipped; a piece like =v splits
                // into two parts and is stored under the empty key.
                if (!arrSplitEqual[0].isEmpty()) {
                    //只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

}
