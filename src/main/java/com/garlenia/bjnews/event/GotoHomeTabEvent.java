package com.garlenia.bjnews.event;

/**
 * Asks MainActivity to show the home tab.
 */
public class GotoHomeTabEvent {
}
