// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title that tells where its content (its text) is, in its parent's pixels. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
