package com.garlenia.bjnews.event;

/**
 * The user logged in.
 */
public class LoginSuccessEvent {
}
