package com.garlenia.bjnews.event;

/**
 * A column subscription changed; the hot columns are loaded again.
 */
public class HotcolumEvent {
}
