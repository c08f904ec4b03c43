package com.garlenia.bjnews.event;

/**
 * Sticky: the service tab was asked for.
 */
public class GotowoyaobanshiTabEvent {
}
