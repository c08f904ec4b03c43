package com.garlenia.bjnews.event;

/**
 * Asks MainActivity to open its channel drawer.
 */
public class OpenDrawerLayoutEvent {
}
