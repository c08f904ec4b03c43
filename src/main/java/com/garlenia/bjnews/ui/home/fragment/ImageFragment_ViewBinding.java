/*
 * Stores the PhotoView from the source view in ImageFragment.preview_image and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

import uk.co.senab.photoview.PhotoView;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    target.preview_image = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'preview_image'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail the null check.
    this.target = null;

    target.preview_image = null;
  }
}
