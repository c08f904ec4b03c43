/*
 * Wires PicturePreviewActivity to its layout with ButterKnife helpers. The constructor looks up
 * the pager and page label by id, assigns them to the activity's fields, and routes taps on the
 * back button to the activity's onClick. unbind undoes all of this and may run only once.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class PicturePreviewActivity_ViewBinding implements Unbinder {
  private PicturePreviewActivity target;

  private View previewLeftBackView;

  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PicturePreviewActivity_ViewBinding(final PicturePreviewActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.mImageViewPager, "field 'imagePager'", ViewPager.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tv_page'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preview_left_back, "method 'onClick'");
    previewLeftBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PicturePreviewActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePager = null;
    target.tv_page = null;

    previewLeftBackView.setOnClickListener(null);
    previewLeftBackView = null;
  }
}
