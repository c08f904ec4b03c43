package com.garlenia.bjnews.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TabHost;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apphost.AppStart;

/** V1: the 视频 tab lists the server's videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoListTest {

    @Test
    public void videoTabListsVideos() throws Exception {
        AppTestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        AppTestSupport.waitUntil(() -> {
            RecyclerView rv = main.findViewById(R.id.rv_video);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 3;
        });
        System.out.println(AppStart.visibleText(main));
    }
}
