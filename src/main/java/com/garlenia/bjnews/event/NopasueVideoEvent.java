package com.garlenia.bjnews.event;

/**
 * A comment composer opens over a live; the playing video keeps playing.
 */
public class NopasueVideoEvent {
}
