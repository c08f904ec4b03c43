package com.garlenia.bjnews;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resources built by aapt reach the app under Robolectric through R. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesLinkTest {
    @Test
    public void appNameResolvesThroughR() {
        assertEquals("内蒙古头条", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
