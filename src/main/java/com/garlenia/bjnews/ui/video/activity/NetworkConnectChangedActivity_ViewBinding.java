/*
 * Binds NetworkConnectChangedActivity to its layout. tv_content is looked up as a required
 * TextView, and clicks on tv_next_talk and tv_normalupdate go to the activity's onClick through
 * debouncing listeners. unbind clears the field and both listeners, and throws if it is called a
 * second time.
 */
package com.garlenia.bjnews.ui.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class NetworkConnectChangedActivity_ViewBinding implements Unbinder {
  private NetworkConnectChangedActivity target;

  /**
   * Held only so that unbind can detach the click listeners from these two buttons.
   */
  private View view2131297158;

  private View view2131297162;

  @UiThread
  public NetworkConnectChangedActivity_ViewBinding(NetworkConnectChangedActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkConnectChangedActivity_ViewBinding(final NetworkConnectChangedActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_talk, "method 'onClick'");
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normalupdate, "method 'onClick'");
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkConnectChangedActivity target = this.target;
    // target is set to null on the first call, which makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    // Removing the listeners drops their captured reference to the activity along with the stored
    // views.
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
  }
}
