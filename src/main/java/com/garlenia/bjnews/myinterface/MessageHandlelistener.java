/*
 * Single-method callback that delivers one key and value string pair.
 */
package com.garlenia.bjnews.myinterface;

public interface MessageHandlelistener {
    void message(String key, String value);
}
