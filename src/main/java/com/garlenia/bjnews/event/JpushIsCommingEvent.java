package com.garlenia.bjnews.event;

/**
 * Sticky: a push notification opened the app.
 */
public class JpushIsCommingEvent {
}
