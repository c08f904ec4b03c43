/*
 * Turns an article's HTML fragment into a full WebView page and rewires its videos and links so
 * that taps reach native code. handleWebContent wraps the fragment in a fixed head, stylesheet and
 * body, converting three pixel font sizes to rem. When the page has a video tag it runs
 * getChangeVideoStyleContent, and when it has an anchor it runs getChangeAStyleContent; each of
 * these reparses the page with Jsoup and returns the serialized document. The injected handlers
 * call window.imagelistener.openVideo and jumpOther, and escapeJs and escapeHtmlAttr keep values
 * inside the quoted strings they are placed in.
 */
package com.garlenia.bjnews.utils;

import android.text.TextUtils;

import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.model.bean.HtmlVideoinfo;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MyHtmlUtils {


    /**
     * 对下发的文章进行修饰，使得视频，以及a标签等可以正常使用
     */
    public static String handleWebContent(String content,List<HtmlVideoinfo> htmlVideoinfos) {
        // Null or empty content yields an empty string rather than an empty page.
        if(!TextUtils.isEmpty(content)){
            // Font sizes are rescaled at 50 px per rem, so font-size: 17px becomes font-size:
            // 0.34rem. The lookbehind allows at most ten spaces after the colon because Java
            // lookbehind needs a bounded length. (?i) makes the match case-insensitive, and \b
            // stops a match inside a longer token. Other sizes, such as 14px, are left as they
            // are.
            String htmlHead = "<!DOCTYPE html>\n" +
                    "<html lang=\"en\">\n" +
                    "<head>\n" +
                    "<meta charset=\"utf-8\">\n" +
                    "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1, shrink-to-fit=no, user-scalable=no\">\n" +
                    "<script src=\"file:///android_asset/js/screeninit.js\"></script>\n" +
                    "<title>新闻资讯</title>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "<div class=\"main-text\">"+content.replaceAll("(?i)(?<=font-size:\\s{0,10})12px\\b","0.24rem").replaceAll("(?i)(?<=font-size:\\s{0,10})17px\\b","0.34rem").replaceAll("(?i)(?<=font-size:\\s{0,10})19px\\b","0.38rem")+"</div>\n"+
                    "</body>\n" +
                    "<style>\n" +
                    "@font-face{\n" +
                    "        font-family:Impact;\n" +
                    "        }\n"+
                    "        .main-text{\n" +
                    "        font-family:Impact;\n" +
                    "        font-size:.34rem;\n" +
                    "        color:rgba(53,53,53,1);\n" +
                    "        line-height:.61rem;\n" +
                    "        margin-top:.15rem;\n" +
                    "        padding:0 .15rem;\n" +
                    "        box-sizing:border-box;\n" +
                    "        }\n" +
                    "\n" +
                    "        .main-text img{\n" +
                    "        width:100%;\n" +
                    "        height:auto;\n" +
                    "        }\n" +
                    "        .main-text video{\n" +
                    "        width:100%;\n" +
                    "        height:4.2rem;\n" +
                    "        }\n" +
                    "        .main-text blockquote{\n" +
                    "        position:relative;\n" +
                    "        margin:0 0 0 0.3rem;\n" +
                    "        }\n" +
                    "\n" +
                    "        .main-text blockquote p::before{\n" +
                    "        content:'';\n" +
                    "        width:.08rem;\n" +
                    "        background-color: #E7E7E7;\n" +
                    "        position:absolute;\n" +
                    "        top:0;\n" +
                    "        bottom:0;\n" +
                    "        left:-.3rem;\n" +
                    "        }\n" +
                    "        ol,ul{\n"+
                    "        padding-left:.55rem;\n"+
                    "        }\n"+
                    "        li p{\n" +
                    "        overflow: visible;\n" +
                    "        }\n" +
                    "        p{\n"+
                    "         margin:0;\n"+
                    "        text-align:justify;\n"+
                    "        width:100%;\n" +
                    "        height:auto;\n" +
                    "        word-wrap:break-word;\n" +
                    "        word-break:break-all;\n" +
                    "        overflow:hidden;\n" +
                    "        }\n" +
                    "span strong {\n" +
                    "  \n" +
                    " padding-bottom:.3rem;\n" +
                    "}"+
                    "</style>\n" +
                    "</html>";
            // Each pass is skipped when its tag is absent, which avoids a Jsoup parse. A page with
            // both tags is parsed twice, videos first, and the anchor pass works on the already
            // rewritten video markup.
            if(htmlHead.contains("<video")){
                htmlHead =  getChangeVideoStyleContent(htmlHead,htmlVideoinfos);
            }
           if(htmlHead.contains("<a")){
               htmlHead = getChangeAStyleContent(htmlHead);
           }

            return htmlHead;
        }else {
            return "";
        }

    }

    /**
     * 给视频添加属性
     */
    public static String getChangeVideoStyleContent(String html,List<HtmlVideoinfo> htmlVideoinfos){
        Document doc = Jsoup.parse(html);
        Elements videoTag = doc.getElementsByTag("video");
        for (Element vElement : videoTag) {
            // Read before any attribute changes; Jsoup returns an empty string for a missing src,
            // so escapeJs below never receives null.
            String videoUrl =  vElement.attr("src");

            vElement.attr("width", "100%")
                    .attr("height", "4.2rem")
                    .attr("style", "width: " + "100%" + "; height:4.2rem ")
                    .attr("x5-video-player-type", "h5")
                    .attr("x5-video-player-fullscreen", "false");
            // Default poster, replaced below only by a matching non-empty cover.
            vElement.attr("poster","file:///android_asset/images/novideo.png");
            // Takes the cover of the first info whose url equals the video src exactly and whose
            // cover is non-empty. With no src, no list, an empty list or no match, the default
            // poster stays.
            if(!TextUtils.isEmpty(videoUrl)&&htmlVideoinfos!=null&&htmlVideoinfos.size()!=0){
                boolean isContainPoster = false;

                for (int i = 0 ;i<htmlVideoinfos.size();i++){
                    if(videoUrl.equals(htmlVideoinfos.get(i).getUrl())&&!TextUtils.isEmpty(htmlVideoinfos.get(i).getCover())){     //url匹配并且poster不为空的时候，使用该poster
                        vElement.attr("poster",htmlVideoinfos.get(i).getCover());
                        isContainPoster = true;
                        break;
                    }
                }
                if(isContainPoster == false){
                    vElement.attr("poster","file:///android_asset/images/novideo.png");
                }
            }else {
                vElement.attr("poster","file:///android_asset/images/novideo.png");
            }

            // Values are escaped for a single-quoted JS string first, and then the whole call is
            // escaped for the double-quoted onclick attribute, because the snippet is inserted as
            // raw markup. Example: src it's.mp4 appears as it\'s.mp4 in the call.
            String vSrc = "javascript:window.imagelistener.openVideo('"+escapeJs(videoUrl)+"','"+ escapeJs(vElement.attr("poster"))+"');";
            // The play icon overlay is 0.80rem square. It is centred on the video by placing its
            // corner at 50%/50% and pulling it back by half its size with -0.40rem margins.
            String playIcon = "<div class=\"icon\" onclick=\"" + escapeHtmlAttr(vSrc) + "\" " +
                    "style='width:0.80rem;height: 0.80rem;position: absolute;top: 50%;left: 50%;margin-top: -0.40rem;margin-left: " +
                    " -0.40rem;'> <div class=\"kkmt\" " +
                    " style=\"background-size:cover;width: 100%;height: 100%;" +
                    "background-image:url(file:///android_asset/images/playicon.png\"" +
                    "  /></div>";
            // Wrapping in a relatively positioned div makes the absolutely positioned icon place
            // itself against the video's box; the icon is inserted right after the video inside
            // that wrapper.
            vElement.wrap("<div class=\"head\" style=\"position: relative\"></div>");
            vElement.after(playIcon);
            // Native controls are dropped, leaving the overlay's openVideo call as the play action
            // shown on the video.
            vElement.removeAttr("controls");
        }
        MyLogger.e("--html--",doc.toString()+"");
      return  doc.toString();
    }


    /**
     * Rewrites every anchor so that a tap calls jumpOther with the original href instead of
     * navigating. The href is read into the handler before it is overwritten with
     * javascript:void(0). The handler is set through the Jsoup attribute API, which escapes
     * attribute quotes on output, so only JS escaping is applied here by hand.
     */
    public  static  String getChangeAStyleContent(String html){
        Document doc = Jsoup.parse(html);
        Elements aTag = doc.getElementsByTag("a");
        for (Element a : aTag) {
           a.attr("onclick","window.imagelistener.jumpOther('"+escapeJs(a.attr("href"))+"')");
           a.attr("href","javascript:void(0);");
        }
        MyLogger.e("--html--",doc.toString()+"");
        return  doc.toString();
    }

    /**
     * 转义后放入js单引号字符串
     */
    private static String escapeJs(String value){
        // Backslashes are doubled before quotes are escaped. In the other order, the backslash
        // added before each quote would itself be doubled, leaving the quote unescaped. Example:
        // it's becomes it\'s.
        return value.replace("\\","\\\\").replace("'","\\'");
    }

    /**
     * 转义后放入html双引号属性
     */
    private static String escapeHtmlAttr(String value){
        // & is replaced first so that the entities produced for quotes and < are not escaped a
        // second time; single quotes are kept, since the value sits in a double-quoted attribute.
        return value.replace("&","&amp;").replace("\"","&quot;").replace("<","&lt;");
    }

}
