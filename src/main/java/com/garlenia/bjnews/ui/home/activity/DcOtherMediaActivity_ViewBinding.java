/*
 * Finds DcOtherMediaActivity's grid and back-button views by id and assigns them to its fields,
 * throwing if either is missing or of another type. No click listeners are set here; unbind nulls
 * both fields once and throws on a second call.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class DcOtherMediaActivity_ViewBinding implements Unbinder {
  private DcOtherMediaActivity target;

  public DcOtherMediaActivity_ViewBinding(DcOtherMediaActivity target) {
    // The one-argument form uses the activity's window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public DcOtherMediaActivity_ViewBinding(DcOtherMediaActivity target, View source) {
    this.target = target;

    target.rv_dongchengrongmei = Utils.findRequiredViewAsType(source, R.id.rv_dongchengrongmei, "field 'rv_dongchengrongmei'", RecyclerView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
  }

  @Override
  public void unbind() {
    DcOtherMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_dongchengrongmei = null;
    target.iv_left = null;
  }
}
