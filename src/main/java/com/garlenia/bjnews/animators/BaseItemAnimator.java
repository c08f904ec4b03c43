/*
 * Queues each holder from animateRemove or animateAdd, and runPendingAnimations then starts the
 * queued removals before the additions, moving them into the running lists. A running holder
 * leaves its list in its listener's onAnimationEnd, which tells RecyclerView the item is done and,
 * once all four lists are empty, that the whole batch is done. isRunning is true while any list
 * holds a holder. endAnimation and endAnimations cut this short, finishing pending holders at once
 * and canceling running ones.
 */
package com.garlenia.bjnews.animators;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.garlenia.bjnews.myinterface.HotAnimatorEndListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 条目增删动画的基类：子类只写移除和添加的动画（animateRemoveImpl / animateAddImpl）。
 * 移除动画须用 DefaultRemoveVpaListener，结束时由它通知 RecyclerView。
 * 条目自己实现 AnimateViewHolder 时用它自己的动画。移动和内容变化不做动画，直接到位。
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

    /**
     * Holders accepted by animateRemove or animateAdd but not yet started; runPendingAnimations
     * drains both.
     */
    private final List<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    /**
     * Holders whose animation is under way; each stays until its listener or endAnimations removes
     * it, keeping isRunning true. Only AnimateViewHolder additions enter mAddAnimations.
     */
    private final List<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();

    protected abstract void animateRemoveImpl(final RecyclerView.ViewHolder holder);

    protected abstract void animateAddImpl(final RecyclerView.ViewHolder holder);

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        // Ending any earlier animation first keeps the holder out of two lists at once and drops
        // half-run view state before the new one.
        endAnimation(holder);
        ViewHelper.clear(holder.itemView);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).preAnimateRemoveImpl(holder);
        }
        mPendingRemovals.add(holder);
        // True asks RecyclerView to call runPendingAnimations, where the queued holder starts.
        return true;
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        ViewHelper.clear(holder.itemView);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).preAnimateAddImpl(holder);
        }
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Reported finished at once, and false means RecyclerView needs no runPendingAnimations
        // call for it.
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        if (oldHolder != null) {
            dispatchChangeFinished(oldHolder, true);
        }
        // A change that keeps the same holder passes it as both, and it is reported once, as the
        // old one.
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        for (RecyclerView.ViewHolder holder : mPendingRemovals) {
            // Listed before its animation starts, so an end callback firing at once still finds
            // it. A subclass removal not ending through DefaultRemoveVpaListener would stay
            // listed, keeping isRunning true.
            mRemoveAnimations.add(holder);
            if (holder instanceof AnimateViewHolder) {
                ((AnimateViewHolder) holder).animateRemoveImpl(holder, new DefaultRemoveVpaListener(holder, null));
            } else {
                animateRemoveImpl(holder);
            }
        }
        mPendingRemovals.clear();
        for (RecyclerView.ViewHolder holder : mPendingAdditions) {
            if (holder instanceof AnimateViewHolder) {
                mAddAnimations.add(holder);
                ((AnimateViewHolder) holder).animateAddImpl(holder, new DefaultAddVpaListener(holder));
            } else {
                // 子类的添加动画可以为空（BjNewsAnimator 就没有），所以添加在这里就算完成，动画自行播放
                animateAddImpl(holder);
                dispatchAddFinished(holder);
            }
        }
        mPendingAdditions.clear();
        // With nothing left running, for example only plain additions, RecyclerView is told here
        // that all animations are done.
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Pending holders had no listener yet, so they are finished here after the cancel.
        ViewCompat.animate(item.itemView).cancel();
        if (mPendingRemovals.remove(item)) {
            ViewHelper.clear(item.itemView);
            dispatchRemoveFinished(item);
        }
        if (mPendingAdditions.remove(item)) {
            ViewHelper.clear(item.itemView);
            dispatchAddFinished(item);
        }
        // 进行中的动画被 cancel 后由各自的监听 onAnimationCancel / onAnimationEnd 收尾
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        // Copies are walked because endAnimation removes from these same lists.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdditions)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRemoveAnimations)) {
            ViewCompat.animate(holder.itemView).cancel();
            // Cancel may already have run onAnimationEnd, which removes and dispatches; the remove
            // check keeps the finish from going out twice.
            if (mRemoveAnimations.remove(holder)) {
                ViewHelper.clear(holder.itemView);
                dispatchRemoveFinished(holder);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mAddAnimations)) {
            ViewCompat.animate(holder.itemView).cancel();
            if (mAddAnimations.remove(holder)) {
                ViewHelper.clear(holder.itemView);
                dispatchAddFinished(holder);
            }
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !mPendingRemovals.isEmpty() || !mPendingAdditions.isEmpty()
                || !mRemoveAnimations.isEmpty() || !mAddAnimations.isEmpty();
    }

    private void dispatchFinishedWhenDone() {
        // Checked after each finish, so the batch is reported done once the last list empties.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * 移除动画的结束处理：复原视图、通知 RecyclerView，再交给 HotAnimatorEndListener（可为 null）
     */
    protected class DefaultRemoveVpaListener implements ViewPropertyAnimatorListener {

        private final RecyclerView.ViewHolder mViewHolder;
        private final HotAnimatorEndListener mHotAnimatorEndListener;

        public DefaultRemoveVpaListener(final RecyclerView.ViewHolder holder, HotAnimatorEndListener hotAnimatorEndListener) {
            mViewHolder = holder;
            mHotAnimatorEndListener = hotAnimatorEndListener;
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchRemoveStarting(mViewHolder);
        }

        @Override
        public void onAnimationEnd(View view) {
            // Dropping the listener keeps a later animation on this reused view from calling back
            // for this holder.
            ViewCompat.animate(view).setListener(null);
            ViewHelper.clear(view);
            // False when endAnimations already removed and dispatched this holder.
            if (mRemoveAnimations.remove(mViewHolder)) {
                dispatchRemoveFinished(mViewHolder);
            }
            dispatchFinishedWhenDone();
            if (mHotAnimatorEndListener != null) {
                mHotAnimatorEndListener.end(view);
            }
        }

        @Override
        public void onAnimationCancel(View view) {
            // Only clears the view; the finish comes from onAnimationEnd or endAnimations.
            ViewHelper.clear(view);
        }
    }

    protected class DefaultAddVpaListener implements ViewPropertyAnimatorListener {

        private final RecyclerView.ViewHolder mViewHolder;

        public DefaultAddVpaListener(final RecyclerView.ViewHolder holder) {
            mViewHolder = holder;
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchAddStarting(mViewHolder);
        }

        @Override
        public void onAnimationEnd(View view) {
            // As for removals: listener dropped, and the remove check stops a second dispatch.
            ViewCompat.animate(view).setListener(null);
            ViewHelper.clear(view);
            if (mAddAnimations.remove(mViewHolder)) {
                dispatchAddFinished(mViewHolder);
            }
            dispatchFinishedWhenDone();
        }

        @Override
        public void onAnimationCancel(View view) {
            ViewHelper.clear(view);
        }
    }
}
