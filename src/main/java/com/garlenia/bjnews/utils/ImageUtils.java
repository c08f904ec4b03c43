/*
 * Rewrites article HTML for display on a phone: inline styles are removed from paragraphs, images
 * stretch to full width, and videos get full width with a pixel height given by the caller.
 */
package com.garlenia.bjnews.utils;

import com.norrovan.library.utils.MyLogger;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 处理图片显示
 */
public class ImageUtils {

    /**
     * 对整个网页的图片统一处理让其适应手机屏幕
     * @param htmltext
     * @param videoHeight
     * @return
     */
    public static String getChangeStyleContent(String htmltext,int videoHeight){
        MyLogger.e("htmltext-bef-》",htmltext);
        try {
            /**
             * 用jsoup处理正文，把内容中有关图片的div转换成能够正确显示的div
             */
            Document doc = Jsoup.parseBodyFragment(htmltext);

            /**
             * 去掉所有的p标签的样式
             */
            Elements pElements = doc.getElementsByTag("p");
            // Only the inline style attribute is removed; classes and other attributes stay.
            for (Element pElement : pElements) {
                if (pElement.hasAttr("style")) {
                    pElement.removeAttr("style");
                }
            }
            /**
             * 转换图片
             */
            Elements imgElements = doc.getElementsByTag("img");
            for (Element imgElement : imgElements) {
                // Width 100% with height auto keeps each image's aspect ratio.
                imgElement.attr("width", "100%").attr("height", "auto").attr("style", "width: 100%; height: auto;");
            }

            /**
             * 转换视频大小
             */
            Elements videoElements = doc.getElementsByTag("video");
            for (Element videoElement : videoElements) {
                // With videoHeight 200, the style becomes "width: 100%; height: 200px;".
                videoElement.attr("width", "100%").attr("height", videoHeight + "px").attr("style", "width: 100%; height: " + videoHeight + "px;");
            }
            MyLogger.e("htmltext-aft-》",doc.body().toString());
            // toString gives the body's outer HTML, so the result is wrapped in a body tag.
            return doc.body().toString();
        }catch (Exception e){

        }

        // Any parsing exception is swallowed and the input is returned unchanged.
        return htmltext;
    }
}
