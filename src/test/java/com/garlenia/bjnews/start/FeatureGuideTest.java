/*
 * Opens FeatureGuideActivity directly and checks that its pager holds two pages, with the "try it"
 * button shown only on the second. Tapping that button is expected to start MainActivity and
 * finish the guide.
 */
package com.garlenia.bjnews.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.ui.featuresguide.FeatureGuideActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S8: the two guide pages; "try it" on the last opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class FeatureGuideTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void tearDown() {
        flow.close();
    }

    @Test
    public void pagesShowAndTryItOpensTheApp() {
        FeatureGuideActivity guide = flow.open(FeatureGuideActivity.class, null);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        View first = pager.getChildAt(0);
        // On the first page the button is invisible rather than gone, while the page indicator
        // shows.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tryIt).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_point).getVisibility());

        pager.setCurrentItem(1, false);
        // setCurrentItem posts work to the main looper; idling it lets the second page lay out
        // before its button is read.
        shadowOf(Looper.getMainLooper()).idle();
        View tryIt = pager.getChildAt(1).findViewById(R.id.tryIt);
        assertEquals(View.VISIBLE, tryIt.getVisibility());
        tryIt.performClick();
        assertEquals(MainActivity.class.getName(), flow.next().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
