/*
 * Wires the views of AlterHeadImageActivity's layout to the activity's fields and routes their
 * clicks to its single onClick method. The constructor finds each required view under the given
 * root and stores it on the activity. For clickable views it also keeps its own reference and
 * attaches a debouncing listener. unbind reverses all of this. Binding needs the layout already in
 * place, and unbind may run only once, since a second call throws.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AlterHeadImageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private AlterHeadImageActivity target;

  /**
   * Each of these keeps a clickable view so unbind can detach its listener, including the back and
   * exit views, which have no matching activity field.
   */
  private View tvInforFillinView;
  private View tvBindphoneView;
  private View tvChangephoneView;
  private View tvAlterpwdView;
  private View ivHeadImageView;
  private View ivLeftView;
  private View tvExitLoginView;

  public AlterHeadImageActivity_ViewBinding(AlterHeadImageActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AlterHeadImageActivity_ViewBinding(final AlterHeadImageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description in the message, and castView
    // throws if the view is not a TextView, so the layout and these ids must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_infor_fill_in, "field 'tvInforFillin' and method 'onClick'");
    target.tvInforFillin = Utils.castView(view, R.id.tv_infor_fill_in, "field 'tvInforFillin'", TextView.class);
    tvInforFillinView = view;
    // The debouncing listener drops a click that arrives while another bound click is still
    // pending, so a fast double tap reaches onClick once; onClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bindphone, "field 'tvBindphone' and method 'onClick'");
    target.tvBindphone = Utils.castView(view, R.id.tv_bindphone, "field 'tvBindphone'", TextView.class);
    tvBindphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changephone, "field 'tv_changephone' and method 'onClick'");
    target.tv_changephone = Utils.castView(view, R.id.tv_changephone, "field 'tv_changephone'", TextView.class);
    tvChangephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alterpwd, "field 'tvAlterpwd' and method 'onClick'");
    target.tvAlterpwd = Utils.castView(view, R.id.tv_alterpwd, "field 'tvAlterpwd'", TextView.class);
    tvAlterpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_image_header, "field 'ivHeadiamge' and method 'onClick'");
    target.ivHeadiamge = Utils.castView(view, R.id.circle_image_header, "field 'ivHeadiamge'", CircleImageView.class);
    ivHeadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname view is only stored on the activity; it gets no click listener.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'onClick'");
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlterHeadImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call fails at the check above instead of touching
    // fields that are already null.
    this.target = null;

    target.tvInforFillin = null;
    target.tvBindphone = null;
    target.tv_changephone = null;
    target.tvAlterpwd = null;
    target.ivHeadiamge = null;
    target.tvNickname = null;

    // Listeners are removed because each anonymous listener holds the activity; left on a view
    // that outlives this binding, they would keep the activity reachable.
    tvInforFillinView.setOnClickListener(null);
    tvInforFillinView = null;
    tvBindphoneView.setOnClickListener(null);
    tvBindphoneView = null;
    tvChangephoneView.setOnClickListener(null);
    tvChangephoneView = null;
    tvAlterpwdView.setOnClickListener(null);
    tvAlterpwdView = null;
    ivHeadImageView.setOnClickListener(null);
    ivHeadImageView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
  }
}
