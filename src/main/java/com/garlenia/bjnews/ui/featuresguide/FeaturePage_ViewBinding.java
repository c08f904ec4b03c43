/*
 * Sets FeaturePage's three view fields from their layout ids under a root view the caller passes
 * in, and nulls them in unbind. Unlike the activity bindings, there is no constructor that uses a
 * window's decor view.
 */
package com.garlenia.bjnews.ui.featuresguide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.BaseTextView;

public class FeaturePage_ViewBinding implements Unbinder {
  private FeaturePage target;

  @UiThread
  public FeaturePage_ViewBinding(FeaturePage target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or has another view type, so all three views must
    // exist under the given root.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ImageView.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
    target.tryIt = Utils.findRequiredViewAsType(source, R.id.tryIt, "field 'tryIt'", BaseTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturePage target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.iv_point = null;
    target.tryIt = null;
  }
}
