/*
 * Argument-less callback; implementers react whenever it is invoked.
 */
package com.garlenia.bjnews.myinterface;

public interface WifiChangelistener {
    public void callback();
}
