package com.garlenia.bjnews.article;

import static com.garlenia.bjnews.article.ArticleScreens.click;
import static com.garlenia.bjnews.article.ArticleScreens.open;
import static com.garlenia.bjnews.article.ArticleScreens.text;
import static com.garlenia.bjnews.support.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.ui.home.activity.GraphArticleDetailActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LikeTest {

    /** A3: a like on an article, a gallery, a video and a live counts once; a second tap is refused. */
    @Test
    public void likeCountsOnceOnEachKindOfDetail() throws Exception {
        likeOnce(NewsDetailActivity.class, "a3");
        likeOnce(GraphArticleDetailActivity.class, "g2");
        likeOnce(VideoDetailActivity.class, "v3");
        likeOnce(LiveDetailActivity.class, "l5");
    }

    private static void likeOnce(Class<? extends Activity> screen, String uuid) throws Exception {
        Activity detail = open(screen, uuid);
        // The layout shows 0 until the detail answers with the count and whether this device liked it (each of
        // these items has likes); the tap reads that answer.
        waitUntil(() -> !"0".equals(text(detail, R.id.tv_zan)));
        int before = Integer.parseInt(text(detail, R.id.tv_zan));
        click(detail, R.id.tv_zan);
        waitUntil(() -> text(detail, R.id.tv_zan).equals(String.valueOf(before + 1)));
        click(detail, R.id.tv_zan);
        assertEquals("您已经点过赞了！", ShadowToast.getTextOfLatestToast());

        Activity reopened = open(screen, uuid);
        waitUntil(() -> !"0".equals(text(reopened, R.id.tv_zan)));
        assertEquals(uuid, String.valueOf(before + 1), text(reopened, R.id.tv_zan));
        ShadowToast.reset();
        click(reopened, R.id.tv_zan);
        assertEquals(uuid, "您已经点过赞了！", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(before + 1), text(reopened, R.id.tv_zan));
    }
}
