package com.garlenia.bjnews.event;

/**
 * Sticky: the video tab shall show its live page.
 */
public class GotolivingTabEvent {
}
