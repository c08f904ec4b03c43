// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.ViewPagerHelper).
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

/** Ties a MagicIndicator to a ViewPager: the indicator follows the pager's pages. */
public class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Unlike the library's bind, which only adds the listener, this stub also tells the
        // indicator of a pager that already stands past page 0.
        int current = viewPager.getCurrentItem();
        if (current != 0) {
            magicIndicator.onPageSelected(current);
            magicIndicator.onPageScrolled(current, 0, 0);
        }
    }
}
