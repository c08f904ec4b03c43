/*
 * Contract for view holders that run their own add and remove animations, each as a setup step and
 * an animate step that reports through a listener.
 */
package com.garlenia.bjnews.animators;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;

public interface AnimateViewHolder {

    void preAnimateRemoveImpl(final RecyclerView.ViewHolder holder);

    void animateRemoveImpl(final RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    void preAnimateAddImpl(final RecyclerView.ViewHolder holder);

    void animateAddImpl(final RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

}
