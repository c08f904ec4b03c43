/*
 * Robolectric tests that drive the article detail screen from start to finish. Each test opens
 * NewsDetailActivity for a fixture uuid, waits for the title to fill in, then checks what the
 * screen binds or what it starts when a view is tapped. Screens it starts are read back as intents
 * with nextStarted, and built with follow when the test goes on with them. The WebView body is
 * checked by parsing the HTML last passed to loadDataWithBaseURL with Jsoup, and the page's
 * JavaScript bridge is called directly with arguments taken from that HTML.
 */
package com.garlenia.bjnews.article;

import static com.garlenia.bjnews.article.ArticleScreens.click;
import static com.garlenia.bjnews.article.ArticleScreens.findText;
import static com.garlenia.bjnews.article.ArticleScreens.follow;
import static com.garlenia.bjnews.article.ArticleScreens.nextStarted;
import static com.garlenia.bjnews.article.ArticleScreens.open;
import static com.garlenia.bjnews.article.ArticleScreens.text;
import static com.garlenia.bjnews.article.ArticleScreens.web;
import static com.garlenia.bjnews.support.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.PicturePreviewActivity;
import com.garlenia.bjnews.ui.home.activity.SendCommentActivity;
import com.garlenia.bjnews.ui.home.activity.VideoPreviewActivity;
import com.garlenia.bjnews.utils.MJavascriptInterface;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    /**
     * Opens the detail and blocks until the title is non-empty, which the tests treat as the sign
     * that the detail response has been bound; fields read earlier may still hold layout
     * placeholders.
     */
    private static NewsDetailActivity article(String uuid) throws Exception {
        NewsDetailActivity a = open(NewsDetailActivity.class, uuid);
        waitUntil(() -> text(a, R.id.tv_news_detail_title).length() > 0);
        return a;
    }

    /** A1: the article's meta, its body in the WebView (template, rem script, assets), related lists and comments. */
    @Test
    public void articleShowsBodyMetaRelatedListsAndComments() throws Exception {
        NewsDetailActivity a = article("a1");
        assertEquals("草原那达慕大会开幕 万人共赏搏克赛马", text(a, R.id.tv_news_detail_title));
        assertEquals("2024-05-20 09:30", text(a, R.id.tv_time));
        assertEquals("记者 巴图", text(a, R.id.tv_person_info));
        assertEquals("责任编辑 萨仁", text(a, R.id.tv_person_info_bottom));
        assertEquals("内蒙古要闻", text(a, R.id.tv_popular_column_name));
        assertEquals("+订阅", text(a, R.id.tv_issub));
        // Only the form of the like and comment counts is asserted, not their values, so the test
        // holds for any count the server reports.
        assertTrue(text(a, R.id.tv_zan).matches("\\d+"));
        assertTrue(text(a, R.id.tv_all_comments).matches("查看全部\\d+条评论>>"));
        // text with no view id gives the shown text of the whole screen, so section headings and
        // the first hot comment are found wherever they sit.
        String screen = text(a);
        assertTrue(screen, screen.contains("大家都在看") && screen.contains("更多推荐") && screen.contains("热门评论"));
        assertTrue(screen.contains("搏克比赛太精彩了！"));
        // getChildCount counts laid-out rows, so a positive count means the adapter got items and
        // the list was measured.
        assertTrue(((android.support.v7.widget.RecyclerView) a.findViewById(R.id.rv_allislook)).getChildCount() > 0);
        assertTrue(((android.support.v7.widget.RecyclerView) a.findViewById(R.id.rv_more_recommend)).getChildCount() > 0);

        ShadowWebView web = web(a);
        // The HTML given to the WebView is parsed here because the shadow does not render it; the
        // checks below query the generated page.
        Document page = Jsoup.parse(web.getLastLoadDataWithBaseURL().data);
        assertNotNull("a standards-mode page", page.documentType());
        // Exactly one script tag in head may load screeninit.js from the assets; a second copy or
        // one in the body fails this.
        assertEquals(1, page.head().select("script[src=file:///android_asset/js/screeninit.js]").size());
        assertTrue(page.select(".main-text").text().contains("第三十届草原那达慕大会今日在锡林郭勒开幕。"));
        // The body text is sized in rem, so it scales with the root font size that the script sets
        // (its source is checked below for fontSize).
        assertTrue(page.select(".main-text p").first().attr("style").contains("0.34rem"));
        assertTrue(page.select("video").attr("poster").endsWith("img/a1-video.png"));
        assertTrue(page.select("div.kkmt").attr("style").contains("file:///android_asset/images/playicon.png"));
        // The assets the page points at must exist in the APK: the script is read as UTF-8, and
        // each image must decode, since decodeStream returns null for data it cannot decode.
        try (InputStream js = RuntimeEnvironment.getApplication().getAssets().open("js/screeninit.js")) {
            assertTrue(new String(js.readAllBytes(), StandardCharsets.UTF_8).contains("fontSize"));
        }
        for (String png : new String[]{"images/novideo.png", "images/playicon.png"}) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(png)) {
                assertNotNull(png, BitmapFactory.decodeStream(in));
            }
        }
    }

    /** A1's check: an article the server does not have shows the no-data page and its message. */
    @Test
    public void unknownArticleShowsNoDataPage() throws Exception {
        // The server has no item under this uuid, so the screen switches to its no-data layout and
        // shows some toast; only the toast's presence is checked.
        NewsDetailActivity a = open(NewsDetailActivity.class, "no-such-article");
        waitUntil(() -> a.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The back arrow on the no-data layout finishes the activity.
        click(a, R.id.iv_nodata_left);
        assertTrue(a.isFinishing());
    }

    /** A1's comment preview: with no comments yet, the empty list opens the comment editor for this article. */
    @Test
    public void articleWithoutCommentsOffersTheEditor() throws Exception {
        NewsDetailActivity a = article("a9");
        // With no comments, the count link and the last-comment line are GONE, so they take no
        // space.
        assertEquals(View.GONE, a.findViewById(R.id.tv_all_comments).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_lastcomment).getVisibility());
        // The empty placeholder starts the comment editor with this article's uuid as its uuid
        // extra.
        a.findViewById(R.id.ll_empty_layout).performClick();
        Intent editor = nextStarted();
        assertEquals(SendCommentActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("a9", editor.getStringExtra("uuid"));
    }

    /** A1's related lists: a row opens its own item and this article closes. */
    @Test
    public void relatedRowsOpenTheirItemAndCloseThisArticle() throws Exception {
        NewsDetailActivity a = article("a1");
        RecyclerView more = a.findViewById(R.id.rv_more_recommend);
        // The title is read from the list before the tap so that the next screen can be matched by
        // it; child 0 is clicked, so the fixture must put that item first.
        String title = ((TextView) findText(more, "自治区出台草原生态保护补助新政")).getText().toString();
        more.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        // follow builds the started NewsDetailActivity, which must then load the recommended
        // item's title.
        NewsDetailActivity recommended = follow(nextStarted());
        waitUntil(() -> title.equals(text(recommended, R.id.tv_news_detail_title)));

        // A fresh screen is opened because the first one has finished.
        NewsDetailActivity b = article("a1");
        ((RecyclerView) b.findViewById(R.id.rv_allislook)).getChildAt(0).performClick();
        assertTrue(b.isFinishing());
        // Here only the started intent is checked: a NewsDetailActivity for uuid a2, the first row
        // of the everyone-is-reading list.
        Intent boutique = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), boutique.getComponent().getClassName());
        assertEquals("a2", boutique.getStringExtra("uuid"));
    }

    /** A2: the page's bridge opens the picture viewer, the video player and the linked article. */
    @Test
    public void pageBridgeOpensPicturesVideoAndLinkedArticle() throws Exception {
        NewsDetailActivity a = article("a1");
        ShadowWebView web = web(a);
        // onPageFinished is called by hand since nothing loads in the shadow; getView yields the
        // platform WebView that the client expects. The client then runs script through loadUrl,
        // which attaches imagelistener.openImage to the page's images.
        web.getWebViewClient().onPageFinished((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.web_view)).getView(), null);
        assertTrue(web.getLastLoadedUrl().contains("imagelistener.openImage(this.src)"));
        // The object registered under the name imagelistener is fetched and called directly, as
        // the page's script would call it.
        MJavascriptInterface bridge = (MJavascriptInterface) web.getJavascriptInterface("imagelistener");
        Document page = Jsoup.parse(web.getLastLoadDataWithBaseURL().data);

        // Passing the second img's src opens the viewer at that picture, so its counter reads 2/2:
        // position 2 of 2 images.
        bridge.openImage(page.select("img").get(1).attr("src"));
        PicturePreviewActivity pictures = follow(nextStarted());
        assertEquals("2/2", text(pictures, R.id.tv_pages));

        // The two quoted arguments of openVideo are taken from div.icon's onclick; the extras
        // below show that group 1 becomes url and group 2 becomes poster.
        Matcher video = Pattern.compile("openVideo\\('([^']*)','([^']*)'\\)").matcher(page.select("div.icon").attr("onclick"));
        assertTrue(video.find());
        bridge.openVideo(video.group(1), video.group(2));
        Intent player = nextStarted();
        assertTrue(player.getStringExtra("url").endsWith("media/a1.mp4"));
        assertTrue(player.getStringExtra("poster").endsWith("img/a1-video.png"));
        assertTrue(follow(player) instanceof VideoPreviewActivity);

        // The link's href is javascript:void(0), so the tap goes only through jumpOther; the
        // bridge starts a detail for a3 and finishes this one.
        Matcher link = Pattern.compile("jumpOther\\('([^']*)'\\)").matcher(page.select("a").attr("onclick"));
        assertTrue(link.find());
        assertEquals("javascript:void(0);", page.select("a").attr("href"));
        bridge.jumpOther(link.group(1));
        Intent linked = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), linked.getComponent().getClassName());
        assertEquals("a3", linked.getStringExtra("uuid"));
        assertTrue(a.isFinishing());
        NewsDetailActivity next = follow(linked);
        waitUntil(() -> text(next, R.id.tv_news_detail_title).equals("牧区新建二十所流动卫生站"));
    }

    /** A4: subscribing to the article's column asks for login first, then subscribes and unsubscribes. */
    @Test
    public void subscribeColumnAfterLoginThenUnsubscribe() throws Exception {
        NewsDetailActivity a = article("a5");
        String column = text(a, R.id.tv_popular_column_name);
        // Logged out, the subscribe tap only shows a toast and starts a login screen; logIn
        // completes that screen with this phone number.
        click(a, R.id.tv_issub);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        ArticleScreens.logIn(nextStarted(), "13800000002");

        click(a, R.id.tv_issub);
        // The wait needs both the label and the toast, since the subscribe answer arrives
        // asynchronously.
        waitUntil(() -> "已订阅".equals(text(a, R.id.tv_issub)) && "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        // A newly opened screen must show the subscription as the server reports it, so this
        // checks more than the old screen's own state.
        NewsDetailActivity again = article("a5");
        assertEquals(column, text(again, R.id.tv_popular_column_name));
        assertEquals("已订阅", text(again, R.id.tv_issub));

        // Tapping the subscribed label again unsubscribes.
        click(a, R.id.tv_issub);
        waitUntil(() -> "+订阅".equals(text(a, R.id.tv_issub)) && "已取消订阅".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("+订阅", text(article("a5"), R.id.tv_issub));
    }

    /** A5: the share popup and the direct buttons: "not installed", the link copied, a share to an installed app. */
    @Test
    public void sharePopupAndDirectButtons() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewsDetailActivity a = article("a1");
        // With no matching package installed, each direct share button shows a "not installed"
        // toast and starts nothing.
        click(a, R.id.iv_share_wechat);
        assertEquals("尚未安装微信,安装后可分享", ShadowToast.getTextOfLatestToast());
        click(a, R.id.iv_share_qq);
        assertEquals("尚未安装QQ,安装后可分享", ShadowToast.getTextOfLatestToast());
        click(a, R.id.iv_share_sina);
        assertEquals("尚未安装微博,安装后可分享", ShadowToast.getTextOfLatestToast());

        click(a, R.id.tv_share);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        findText(popup.getContentView(), "朋友圈").performClick();
        assertEquals("尚未安装微信,安装后可分享", ShadowToast.getTextOfLatestToast());
        // Copy link puts the server's h5 page URL for a1 on the clipboard and closes the popup.
        findText(popup.getContentView(), "复制链接").performClick();
        assertEquals("分享链接已复制到剪切板~", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AppTestSupport.server().baseUrl() + "h5/page.html?uuid=a1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(!popup.isShowing());

        // with WeChat installed, its button hands the article's link to WeChat
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a PackageInfo with that package name in the shadow package manager is enough
        // for the app to find it installed.
        shadowOf(a.getPackageManager()).installPackage(wechat);
        click(a, R.id.iv_share_wechat);
        // The looper is idled so that work the click posted runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppTestSupport.server().baseUrl() + "h5/page.html?uuid=a1"));
        // The same copied toast shows that the direct button also puts the link on the clipboard
        // before it starts the share.
        assertEquals("分享链接已复制到剪切板~", ShadowToast.getTextOfLatestToast());
    }
}
