/*
 * Callback pairing a click action and a delete action, each keyed by an item position.
 */
package com.garlenia.bjnews.myinterface;

public interface HistorySearchOnlistener {
    public void onclik(int position);
    public void delete(int position);
}
