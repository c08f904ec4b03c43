/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.garlenia.bjnews.model.bean;

public class VerifyCodeBean {
}
