package com.garlenia.bjnews.home;

import static com.garlenia.bjnews.home.HomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.helper.ItemDragCallback;
import com.garlenia.bjnews.model.bean.NewscolumBean;
import com.garlenia.bjnews.ui.home.adapter.HomeChannelAdapter;
import com.norrovan.library.utils.SPUtils;

import apphost.AppStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H3: edit the channels in the drawer; closing it rebuilds the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class ChannelEditTest {

    @Test
    public void toggledAndDraggedChannelsRebuildTheTabsOnClose() throws Exception {
        MainActivity main = openMain();
        waitFeed(main, "推荐", 2);
        main.findViewById(R.id.iv_bgnews_wordlogo).performClick();
        drawFrames(main);
        DrawerLayout drawer = main.findViewById(R.id.dl_main);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        RecyclerView grid = main.findViewById(R.id.ly_leftmenu).findViewById(R.id.rv_channel);
        HomeChannelAdapter channels = (HomeChannelAdapter) grid.getAdapter();
        assertEquals(5, channels.getItemCount());

        tapText(grid, "推荐");
        assertTrue(channels.getItem(0).isChecked());
        tapText(grid, "要闻");
        assertFalse(channels.getItem(1).isChecked());

        // What ItemTouchHelper asks the drag callback while a channel is dragged over another.
        ItemDragCallback drag = new ItemDragCallback(channels);
        drag.onMove(grid, grid.findViewHolderForAdapterPosition(4), grid.findViewHolderForAdapterPosition(2));
        drag.onMove(grid, grid.findViewHolderForAdapterPosition(3), grid.findViewHolderForAdapterPosition(0));
        assertEquals("[推荐, 要闻, 文旅, 订阅, 全国两会]", names(channels.getData()));

        main.findViewById(R.id.iv_close_drawerlayout).performClick();
        drawFrames(main);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals("[推荐, 要闻, 文旅, 订阅, 全国两会]", names(SPUtils.getDataList("channle", NewscolumBean.class)));
        String tabs = AppStart.visibleText(main);
        assertTrue(tabs, tabs.contains("推荐\n文旅\n订阅\n全国两会\n"));
        assertEquals(null, findText(main.findViewById(R.id.mMagicIndicator), "要闻"));
        waitFeed(main, "推荐", 2);
        assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_newsitem)).getCurrentItem());
    }

    private static String names(List<NewscolumBean> list) {
        List<String> names = new ArrayList<>();
        for (NewscolumBean b : list) {
            names.add(b.getChannel_name());
        }
        return names.toString();
    }
}
