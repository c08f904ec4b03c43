package com.garlenia.bjnews.event;

/**
 * The channels were edited in the drawer; the home tabs are rebuilt from the saved list.
 */
public class ChannlDataChangeEvent {
}
