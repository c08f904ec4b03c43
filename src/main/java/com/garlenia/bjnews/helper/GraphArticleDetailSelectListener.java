package com.garlenia.bjnews.helper;

/**
 * Arrow taps of a gallery page: show the previous or the next picture.
 */
public interface GraphArticleDetailSelectListener {

    void toleft();

    void toright();
}
