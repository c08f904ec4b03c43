/*
 * Drives MapActivity and its OtherMapActivity picker under Robolectric. The place's name and
 * coordinates arrive as string extras, the more button starts the picker, and each picker entry
 * either shows a toast or hands the place to an app that can open it. What an entry does depends
 * on Robolectric's package manager, so the first test registers a matching activity between its
 * two clicks. The second test passes the literal string "null" for all three extras, and the
 * screen then shows no place and no coordinates.
 */
package com.garlenia.bjnews.comment;

import static com.garlenia.bjnews.comment.CommentScreens.next;
import static com.garlenia.bjnews.comment.CommentScreens.open;
import static com.garlenia.bjnews.comment.CommentScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.ui.home.activity.MapActivity;
import com.garlenia.bjnews.ui.home.activity.OtherMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A12: a special's place (MapActivity) and the map apps offered for it (OtherMapActivity). */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Test
    public void showsThePlaceAndOpensItInAMapApp() throws Exception {
        MapActivity map = open(MapActivity.class, "latitude", "39.9042", "longitude", "116.3976", "location", "人民大会堂");
        String shown = texts(map.getWindow().getDecorView());
        assertTrue(shown, shown.contains("人民大会堂\n纬度：39.9042\n经度：116.3976"));
        map.findViewById(R.id.iv_map_more).performClick();
        OtherMapActivity apps = open(next(OtherMapActivity.class));

        // Nothing is registered for this entry's target, so the click shows the not-installed
        // toast and the picker stays open.
        apps.findViewById(R.id.tv_map_baidu).performClick();
        assertEquals("尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        assertFalse(apps.isFinishing());

        // with a map app that takes androidamap:// the place opens there
        ComponentName gaode = new ComponentName("com.example.maps", "com.example.maps.Show");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("androidamap");
        // The activity is added before its filter because Robolectric attaches a filter only to an
        // activity it already knows about. That call can throw a checked exception, which is why
        // the test method declares throws Exception.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gaode);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gaode, filter);
        apps.findViewById(R.id.tv_map_gaode).performClick();
        // The place travels only in the URI: the androidamap scheme plus lat, lon and poiname,
        // each copied verbatim from MapActivity's extras. The picker then finishes.
        Intent view = shadowOf(apps).getNextStartedActivity();
        assertEquals("androidamap", view.getData().getScheme());
        assertEquals("39.9042", view.getData().getQueryParameter("lat"));
        assertEquals("116.3976", view.getData().getQueryParameter("lon"));
        assertEquals("人民大会堂", view.getData().getQueryParameter("poiname"));
        assertTrue(apps.isFinishing());
    }

    @Test
    public void aModuleWithoutCoordinatesSaysSo() {
        MapActivity map = open(MapActivity.class, "latitude", "null", "longitude", "null", "location", "null");
        assertTrue(texts(map.getWindow().getDecorView()).contains("暂无位置名称\n暂无坐标"));
        map.findViewById(R.id.iv_map_more).performClick();
        OtherMapActivity apps = open(next(OtherMapActivity.class));
        apps.findViewById(R.id.tv_map_gaode).performClick();
        assertEquals("暂无坐标", ShadowToast.getTextOfLatestToast());
        apps.findViewById(R.id.tv_map_cancel).performClick();
        assertTrue(apps.isFinishing());
    }
}
