/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.garlenia.bjnews.model.bean;

public class ChangeAvatarBean {
}
