/*
 * Single-method callback receiving two screen coordinates, X then Y.
 */
package com.garlenia.bjnews.myinterface;

public interface OnScrollInstance {
    void scroll(int leastScreenX, int leastScreenY);
}
