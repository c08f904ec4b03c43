// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle).
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves while the content is pulled: Translate moves it along with the
 * content, FixedBehind keeps it in place behind the content.
 */
public enum SpinnerStyle {
    Translate, FixedBehind
}
