/*
 * Callback passing a like count string, an item position and an int type.
 */
package com.garlenia.bjnews.myinterface;

public interface ZancallbackOnlistener {
    public void onclik(String like_count, int position,int type);
}
