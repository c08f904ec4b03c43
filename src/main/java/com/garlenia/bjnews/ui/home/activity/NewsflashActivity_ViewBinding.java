/*
 * Binds NewsflashActivity's five view fields and its two back-icon clicks from a layout root, then
 * undoes both in unbind(). Both clickable views exist only as click targets and are stored here so
 * their listeners can be removed later. Each click forwards to target.onClick, which finishes the
 * activity.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.ScaleLayout;

public class NewsflashActivity_ViewBinding implements Unbinder {
  private NewsflashActivity target;

  private View ivLeftView;

  private View ivNodataLeftView;

  public NewsflashActivity_ViewBinding(NewsflashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsflashActivity_ViewBinding(final NewsflashActivity target, View source) {
    this.target = target;

    View view;
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    // The title field is bound from tv_kxtitle, not tv_news_detail_title as in the detail screen,
    // so this layout must use that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_kxtitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.slLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'slLayout'", ScaleLayout.class);
    // This view has no activity field; if iv_left is missing from the layout, construction throws
    // here.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nodata_left, "method 'onClick'");
    ivNodataLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is cleared first; the views lose their listeners only
   * after the fields are nulled.
   */
  @Override
  public void unbind() {
    NewsflashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_nodata = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivImg = null;
    target.slLayout = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivNodataLeftView.setOnClickListener(null);
    ivNodataLeftView = null;
  }
}
