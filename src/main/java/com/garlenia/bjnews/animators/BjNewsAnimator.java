/*
 * Item animator whose remove animation slides a row left over two seconds and reports the end to a
 * listener given at construction.
 */
package com.garlenia.bjnews.animators;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import com.garlenia.bjnews.myinterface.HotAnimatorEndListener;

public class BjNewsAnimator extends BaseItemAnimator {

    HotAnimatorEndListener tempHotAnimatorEndListener;

    public BjNewsAnimator(HotAnimatorEndListener hotAnimatorEndListener) {
        this.tempHotAnimatorEndListener = hotAnimatorEndListener;
    }

    @Override
    protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        // Slides left by width minus height, so a strip as wide as the row is tall stays visible;
        // for example, 1080 by 200 pixels gives -880.
        ViewCompat.animate(holder.itemView).translationX(-(holder.itemView.getWidth() - holder.itemView.getHeight()))
                .setDuration(2000)
                .setListener(new DefaultRemoveVpaListener(holder,tempHotAnimatorEndListener))
                .start();
    }

    @Override
    protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
    }

}
