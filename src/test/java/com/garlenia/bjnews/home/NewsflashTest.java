/*
 * Two tests of the newsflash detail on a 2000dp-tall screen. The first waits for one item to flip
 * into view in the home strip, taps it and checks the detail's title, text and cover. The second
 * starts NewsflashActivity directly with a uuid the server does not answer for, and expects the
 * no-data layer.
 */
package com.garlenia.bjnews.home;

import static com.garlenia.bjnews.home.HomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.NewsListInfoRowBean;
import com.garlenia.bjnews.ui.home.activity.NewsflashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** H6: a newsflash of the home strip opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NewsflashTest {

    @Test
    public void newsflashFromTheStripShowsTitleTextAndCover() throws Exception {
        MainActivity main = openMain();
        RecyclerView rv = waitFeed(main, "推荐", 9); // the page and the banner above it: the strip is row 2
        // The strip's tv_banner holds a ViewFlipper as its first child.
        ViewFlipper flash = (ViewFlipper) ((ViewGroup) row(rv, 2).findViewById(R.id.tv_banner)).getChildAt(0);
        // Advances the test clock in half-second steps, at most 20 of them (10 s), until the
        // flipper shows the wanted item. A click then opens whichever item is current.
        for (int i = 0; i < 20 && !"快讯：锡林郭勒今日最高气温28℃".contentEquals(((TextView) flash.getCurrentView()).getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        flash.performClick();
        NewsflashActivity detail = open(shadowOf(main).getNextStartedActivity(), NewsflashActivity.class);
        waitText(detail, "锡林郭勒盟气象台发布：今日晴，最高气温28℃，适宜出行。");
        assertEquals("快讯：锡林郭勒今日最高气温28℃", ((TextView) detail.findViewById(R.id.tv_kxtitle)).getText().toString());
        // When the detail loads, the content layer is shown and the no-data layer is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sl_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_nodata).getVisibility());
    }

    @Test
    public void newsflashTheServerNoLongerHasShowsTheNoDataLayer() throws Exception {
        // This test skips openMain, so it starts the server itself.
        com.garlenia.bjnews.support.AppTestSupport.server();
        NewsListInfoRowBean gone = new NewsListInfoRowBean();
        gone.setUuid("kx-gone");
        gone.setTitle("快讯：已撤下");
        // Only uuid and title are set. The detail loads the rest by uuid, and for kx-gone it gets
        // nothing back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsflashActivity.class).putExtra("mNewsflashListBean", gone);
        NewsflashActivity detail = Robolectric.buildActivity(NewsflashActivity.class, intent).setup().get();
        waitFrames(() -> detail.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
    }
}
