package com.garlenia.bjnews.base;

/**
 * Single-method callback passing a current position, a delete position and a where value.
 */
public  interface PointClickListener {
    void click(int currentPosition,int deletPosition ,int where) ;

}
