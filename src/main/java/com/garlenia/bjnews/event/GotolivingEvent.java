package com.garlenia.bjnews.event;

/**
 * Asks MainActivity to show the video tab and then its live page.
 */
public class GotolivingEvent {
}
