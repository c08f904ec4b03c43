/*
 * Binds three text views of OtherMapActivity by id into its fields and nulls them again on unbind;
 * no click listeners are attached here.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class OtherMapActivity_ViewBinding implements Unbinder {
  private OtherMapActivity target;

  public OtherMapActivity_ViewBinding(OtherMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or is not a TextView, stopping at the first failure.
   */
  public OtherMapActivity_ViewBinding(OtherMapActivity target, View source) {
    this.target = target;

    target.mTvMapBaidu = Utils.findRequiredViewAsType(source, R.id.tv_map_baidu, "field 'mTvMapBaidu'", TextView.class);
    target.mTvMapGaode = Utils.findRequiredViewAsType(source, R.id.tv_map_gaode, "field 'mTvMapGaode'", TextView.class);
    target.mTvMapCancel = Utils.findRequiredViewAsType(source, R.id.tv_map_cancel, "field 'mTvMapCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, since target is cleared on the first call.
    OtherMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMapBaidu = null;
    target.mTvMapGaode = null;
    target.mTvMapCancel = null;
  }
}
