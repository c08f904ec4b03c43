// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title. onSelected/onDeselected when its page becomes or stops being the current one;
 * onLeave/onEnter while the pager scrolls away from (leavePercent 0..1) or towards (enterPercent
 * 0..1) its page.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
