/*
 * Assigns CaptureActivity's six annotated view fields from the window by id, failing fast when a
 * view is missing or has the wrong type, and clears them again in unbind. No listeners are set
 * here; CaptureActivity wires its own clicks in init.
 */
package com.garlenia.bjnews;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  /**
   * Looks views up under the decor view, so the content view must be set first.
   */
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    target.capturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'capturePreview'", SurfaceView.class);
    target.captureScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'captureScanLine'", ImageView.class);
    target.captureCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'captureCropView'", RelativeLayout.class);
    target.captureContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'captureContainer'", RelativeLayout.class);
    target.tv_close_activity = Utils.findRequiredViewAsType(source, R.id.tv_close_activity, "field 'tv_close_activity'", TextView.class);
    target.tv_goto_localpic = Utils.findRequiredViewAsType(source, R.id.tv_goto_localpic, "field 'tv_goto_localpic'", TextView.class);
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // Guards against a second unbind after the first has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capturePreview = null;
    target.captureScanLine = null;
    target.captureCropView = null;
    target.captureContainer = null;
    target.tv_close_activity = null;
    target.tv_goto_localpic = null;
  }
}
