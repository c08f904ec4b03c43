/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.garlenia.bjnews.model.bean;

public class Response {
}
