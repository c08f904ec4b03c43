// Host side (not a test): lets Robolectric run the platform's own TabHost instead of its stand-in shadow.
package apphost;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's default TabHost shadow puts each tab's indicator into the TabHost itself instead of its
 * TabWidget, so a screen's tab bar piles up and its tabs take no taps. This shadow implements nothing:
 * TabHost's real code runs, as on a phone. With {@link RealTabSpec}; both named in robolectric.properties.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The same for TabHost.TabSpec, whose indicator and content the real TabHost reads. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
