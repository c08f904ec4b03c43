/*
 * Declares custom permission names as string constants in a nested permission class, so code
 * refers to fields instead of literals.
 */
package com.garlenia.bjnews;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.news.nmgtoutiao.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.news.nmgtoutiao.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.news.nmgtoutiao.permission.MIPUSH_RECEIVE";
  }
}
