/*
 * Declares an empty model class that has no fields or methods.
 */
package com.garlenia.bjnews.model;

public class SpecialDetailPersonBean {
}
