package com.garlenia.bjnews.event;

/**
 * Asks MainActivity to show the service tab.
 */
public class GotowoyaobanshiEvent {
}
