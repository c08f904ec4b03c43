/*
 * Single-method callback reporting an item position as an int.
 */
package com.garlenia.bjnews.myinterface;

public interface PostionOnlistener {

    public void onclik(int position);
}
