/*
 * Declares a public class with no fields, methods or constructors.
 */
package com.garlenia.bjnews.ui.myservice;

public class ss {
}
