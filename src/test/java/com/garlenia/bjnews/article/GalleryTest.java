/*
 * Checks that the gallery detail screen pages through its three images with the arrow buttons,
 * wrapping from first to last and back. The screen is opened with ArticleScreens.open, and the
 * test waits for the image counter and the visible caption after each turn. page drives the turn
 * by advancing the main looper and drawing the window once per frame, so the counter changes only
 * after those frames.
 */
package com.garlenia.bjnews.article;

import static com.garlenia.bjnews.article.ArticleScreens.click;
import static org.robolectric.Shadows.shadowOf;
import static com.garlenia.bjnews.article.ArticleScreens.open;
import static com.garlenia.bjnews.article.ArticleScreens.text;
import static com.garlenia.bjnews.support.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.ui.home.activity.GraphArticleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** A7: a gallery pages through its images with the arrows, wrapping at both ends; each page shows its text. */
    @Test
    public void galleryPagesThroughImagesAndWraps() throws Exception {
        GraphArticleDetailActivity g = open(GraphArticleDetailActivity.class, "g1");
        // The gallery loads asynchronously, so the test waits for the counter to show the first
        // image.
        waitUntil(() -> "1/3".equals(text(g, R.id.tv_img_num)));
        assertEquals("图说：草原上的四季", text(g, R.id.tv_news_detail_title));
        assertEquals("摄影 图雅", text(g, R.id.tv_person_info));
        assertTrue(text(g).contains("春：冰雪消融，草色初现。"));
        assertEquals(View.VISIBLE, g.findViewById(R.id.iv_toright).getVisibility());

        page(g, R.id.iv_toright);
        waitUntil(() -> "2/3".equals(text(g, R.id.tv_img_num)) && text(g).contains("夏：牛羊成群，野花遍地。"));
        page(g, R.id.iv_toleft);
        waitUntil(() -> "1/3".equals(text(g, R.id.tv_img_num)));
        // A left tap on the first image wraps round to the third.
        page(g, R.id.iv_toleft);
        waitUntil(() -> "3/3".equals(text(g, R.id.tv_img_num)) && text(g).contains("秋：草场金黄，牧民打草。"));
        // A right tap on the last image wraps back to the first.
        page(g, R.id.iv_toright);
        waitUntil(() -> "1/3".equals(text(g, R.id.tv_img_num)));
    }

    /** Taps an arrow and lets the page turn run, frame by frame as a screen draws them. */
    private static void page(GraphArticleDetailActivity g, int arrow) {
        click(g, arrow);
        View screen = g.getWindow().getDecorView();
        // The canvas is backed by a bitmap the size of the window's decor view, so every frame
        // draws the whole screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames of 20 ms give the page turn 800 ms of looper time, with a draw after each
        // frame.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.draw(canvas);
        }
    }
}
