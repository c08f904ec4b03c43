/*
 * Supplies the status bar height that WkhStateLayout adds around the back button.
 */
package com.garlenia.bjnews.widget.statelayout;

public interface MyBarUtils {

    int getStatusBarHeight();
}
