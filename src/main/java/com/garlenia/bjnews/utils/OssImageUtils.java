/*
 * Builds resized or recompressed variants of stored images by appending an x-oss-process query to
 * the URL. Each fixed-size method returns an empty string for null or empty input, returns a .gif
 * URL unchanged, and otherwise appends a resize with a set height and width.
 * imageHandleWidthAndHigh takes the box as arguments, and imageHandleQuality asks for quality 70
 * instead of a resize; these last two apply to gif URLs as well.
 */
package com.garlenia.bjnews.utils;

import android.text.TextUtils;

/**
 * oss图片处理方法，gif图片不处理
 */

public class OssImageUtils {

    /**
     * 301x168
     */
    public static String  imageHandle301168(String ossImageUrl){
        // Null and empty input both map to an empty string, so callers never get null back.
        if(TextUtils.isEmpty(ossImageUrl)){
            return "";
        }
        // The suffix test is case-sensitive: URLs ending in .gif are returned as they are, while
        // .GIF, or a gif URL followed by its own query string, still gets the resize suffix.
        if(!TextUtils.isEmpty(ossImageUrl)&&ossImageUrl.endsWith(".gif")){
            return ossImageUrl;
        }
        // Example: a.jpg becomes a.jpg?x-oss-process=image/resize,m_mfit,h_602,w_336. The suffix
        // starts with '?', so the input is expected to have no query of its own.
        return ossImageUrl+"?x-oss-process=image/resize,m_mfit,h_602,w_336";
    }
    /**
     * 238x168
     */
    public static String  imageHandle238168(String ossImageUrl){
        if(TextUtils.isEmpty(ossImageUrl)){
            return "";
        }
        if(!TextUtils.isEmpty(ossImageUrl)&&ossImageUrl.endsWith(".gif")){
            return ossImageUrl;
        }
        return ossImageUrl+"?x-oss-process=image/resize,m_mfit,h_476,w_336";
    }

    /**
     * 168x168
     */
    public static String  imageHandle168168(String ossImageUrl){
        if(TextUtils.isEmpty(ossImageUrl)){
            return "";
        }
        if(!TextUtils.isEmpty(ossImageUrl)&&ossImageUrl.endsWith(".gif")){
            return ossImageUrl;
        }
        return ossImageUrl+"?x-oss-process=image/resize,m_mfit,h_336,w_336";
    }

    /**
     * 210x375
     */
    public static String  imageHandle210375(String ossImageUrl){
        if(TextUtils.isEmpty(ossImageUrl)){
            return "";
        }
        if(!TextUtils.isEmpty(ossImageUrl)&&ossImageUrl.endsWith(".gif")){
            return ossImageUrl;
        }
        return ossImageUrl+"?x-oss-process=image/resize,m_mfit,h_420,w_750";
    }

    /**
     * 70x112
     */
    public static String  imageHandle70112(String ossImageUrl){
        if(TextUtils.isEmpty(ossImageUrl)){
            return "";
        }
        if(!TextUtils.isEmpty(ossImageUrl)&&ossImageUrl.endsWith(".gif")){
            return ossImageUrl;
        }
        return ossImageUrl+"?x-oss-process=image/resize,m_mfit,h_140,w_224";
    }

    /**
     * 160x160
     */
    public static String  imageHandle160160(String ossImageUrl){
        if(TextUtils.isEmpty(ossImageUrl)){
            return "";
        }
        if(!TextUtils.isEmpty(ossImageUrl)&&ossImageUrl.endsWith(".gif")){
            return ossImageUrl;
        }
        return ossImageUrl+"?x-oss-process=image/resize,m_mfit,h_160,w_160";
    }

    /**
     * 380x312
     */
    public static String  imageHandle380312(String ossImageUrl){
        if(TextUtils.isEmpty(ossImageUrl)){
            return "";
        }
        if(!TextUtils.isEmpty(ossImageUrl)&&ossImageUrl.endsWith(".gif")){
            return ossImageUrl;
        }
        return ossImageUrl+"?x-oss-process=image/resize,m_mfit,h_380,w_312";
    }

    /**
     * 90x160
     */
    public static String  imageHandle90160(String ossImageUrl){
        if(TextUtils.isEmpty(ossImageUrl)){
            return "";
        }
        if(!TextUtils.isEmpty(ossImageUrl)&&ossImageUrl.endsWith(".gif")){
            return ossImageUrl;
        }
        return ossImageUrl+"?x-oss-process=image/resize,m_mfit,h_180,w_320";
    }

    /**
     * 110*335
     */
    public  static  String  imageHandle110335(String ossImageUrl){
        if(TextUtils.isEmpty(ossImageUrl)){
            return "";
        }
        if(!TextUtils.isEmpty(ossImageUrl)&&ossImageUrl.endsWith(".gif")){
            return ossImageUrl;
        }
        return ossImageUrl+"?x-oss-process=image/resize,m_mfit,h_220,w_670";
    }

    /**
     * 60x335
     */
    public  static  String  imageHandle60335(String ossImageUrl){
        if(TextUtils.isEmpty(ossImageUrl)){
            return "";
        }
        if(!TextUtils.isEmpty(ossImageUrl)&&ossImageUrl.endsWith(".gif")){
            return ossImageUrl;
        }
        return ossImageUrl+"?x-oss-process=image/resize,m_mfit,h_120,w_750";
    }


    /**
     * 110x335
     */
    public  static  String  imageHandleAll(String ossImageUrl){
        if(TextUtils.isEmpty(ossImageUrl)){
            return "";
        }
        if(!TextUtils.isEmpty(ossImageUrl)&&ossImageUrl.endsWith(".gif")){
            return ossImageUrl;
        }
        // Uses m_lfit, unlike the fixed-size methods above, which use m_mfit, with a box 335 wide
        // and 110 high.
        return ossImageUrl+"?x-oss-process=image/resize,m_lfit,h_110,w_335";
    }


    /**
     * 任意尺寸图片
     */
    public static String imageHandleWidthAndHigh(String ossImageUrl,int width ,int high){
        // There is no gif check here, so gif URLs get the resize suffix too.
        if(TextUtils.isEmpty(ossImageUrl)){
            return "";
        }
        // Height is written before width, as in the other methods. Example: width 300 and high 200
        // give ?x-oss-process=image/resize,m_lfit,h_200,w_300.
        return ossImageUrl+"?x-oss-process=image/resize,m_lfit,h_"+high+",w_"+width;
    }

    /**
     * 图片质量 70%
     */
    public static String imageHandleQuality(String ossImageUrl){
        if(TextUtils.isEmpty(ossImageUrl)){
            return "";
        }
        // q_70 sets output quality without resizing. Example: a.jpg becomes
        // a.jpg?x-oss-process=image/quality,q_70.
        return ossImageUrl+"?x-oss-process=image/quality,q_70";
    }

}
