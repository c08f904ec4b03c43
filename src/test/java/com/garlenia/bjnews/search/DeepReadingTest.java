/*
 * Checks the deep-reading list against the test server: each of six cards opens its own kind of
 * detail screen with the expected ids and extras. The fragment is hosted in TabHostActivity, and
 * the test waits until six cards have loaded before tapping the rows in order. It then opens the
 * share screen from the first card's share button, checks the toast for a share target that is not
 * installed, and grants storage write permission. Finally it saves the card image, checks that the
 * file is not empty, and taps the root view to close the screen.
 */
package com.garlenia.bjnews.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.DeepReadingBean;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.deepreading.activity.DeepReadingShareActivity;
import com.garlenia.bjnews.ui.deepreading.fragment.DeepReadingFragment;
import com.garlenia.bjnews.ui.home.activity.GraphArticleDetailActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.garlenia.bjnews.utils.FileUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** H15: the deep-reading cards open by kind; a card is shared (no WeChat here) and its image saved. */
@RunWith(RobolectricTestRunner.class)
public class DeepReadingTest {

    @Test
    public void cardsOpenByKindAndShareSavesTheImage() throws Exception {
        // Started before the fragment opens, so the fragment's first load reaches the server.
        AppTestSupport.server();
        TabHostActivity host = Screens.open(TabHostActivity.class,
                TabHostActivity.intent(RuntimeEnvironment.getApplication(), DeepReadingFragment.class));
        RecyclerView cards = host.findViewById(R.id.rv_deep_reading);
        // Six cards, one for each kind checked below; waitUntil polls while the load fills the
        // adapter.
        AppTestSupport.waitUntil(() -> cards.getAdapter().getItemCount() == 6);

        Screens.tapRow(cards, 0);
        Intent news = Screens.next(NewsDetailActivity.class);
        assertEquals("a1", news.getStringExtra("uuid"));
        assertTrue(news.getBooleanExtra("isFromDeepReading", false));
        Screens.tapRow(cards, 1);
        // The expected URL is built from the same base property the app is pointed at, for example
        // base plus "h5/page.html?uuid=dr2".
        assertEquals(server("h5/page.html?uuid=dr2"), Screens.next(WebShowActivity.class).getStringExtra("url"));
        Screens.tapRow(cards, 2);
        assertEquals("g1", Screens.next(GraphArticleDetailActivity.class).getStringExtra("uuid"));
        Screens.tapRow(cards, 3);
        Intent video = Screens.next(VideoDetailActivity.class);
        assertEquals("v1", video.getStringExtra("uuid"));
        assertEquals(server("img/dr4.png"), video.getStringExtra("COVER_URL"));
        Screens.tapRow(cards, 4);
        Intent special = Screens.next(SpecialDetailActivity.class);
        assertEquals("s1", special.getStringExtra("uuid"));
        // The special type and the live type are string extras, so they are compared as "1" and
        // "6".
        assertEquals("1", special.getStringExtra("special_type"));
        Screens.tapRow(cards, 5);
        Intent live = Screens.next(LiveDetailActivity.class);
        assertEquals("l1", live.getStringExtra("uuid"));
        assertEquals("6", live.getStringExtra("type"));

        // The card's share button opens the share screen with that card.
        cards.scrollToPosition(0);
        // After the last row is tapped the list may be scrolled; scrolling back and laying it out
        // now gives card 0 a view holder.
        Screens.layout(cards);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_share).performClick();
        Intent share = Screens.next(DeepReadingShareActivity.class);
        assertEquals("dr1", ((DeepReadingBean) share.getSerializableExtra("mDeepReadingBean")).getUuid());
        // Robolectric only records the started intent, so the share screen is built from it here.
        DeepReadingShareActivity sharing = Screens.open(DeepReadingShareActivity.class, share);
        Screens.tap(sharing.findViewById(R.id.iv_share_wechat));
        assertEquals("尚未安装微信,安装后可分享", ShadowToast.getTextOfLatestToast());

        // Granted before the save tap, which writes the card image to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(sharing.findViewById(R.id.iv_share_circleoffriends));
        // The save finishes after the tap returns; the wait polls for any toast that starts with
        // the save prefix, and the exact success text is asserted after it.
        AppTestSupport.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存"));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // The image is named after the card's uuid and placed in a fixed folder under
        // FileUtils.getFileDir.
        File saved = new File(FileUtils.getFileDir(sharing) + File.separator + "内蒙古头条", "dr1.png");
        // The path is the failure message; a missing file has length 0, so the check also catches
        // no file at all.
        assertTrue(saved.getPath(), saved.length() > 0);
        Screens.tap(sharing.findViewById(R.id.rl_root));
        assertTrue(sharing.isFinishing());
    }

    /**
     * Prefixes the path with the news.server.url system property exactly as it stands, with no
     * separator added.
     */
    private static String server(String path) {
        return System.getProperty("news.server.url") + path;
    }
}
