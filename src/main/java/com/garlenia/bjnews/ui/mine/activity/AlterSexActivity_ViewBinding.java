/*
 * Binds the three buttons of AlterSexActivity's layout to its fields and sends each click to its
 * onClick, which tells them apart by id. Views are looked up under the decor view. unbind nulls
 * the fields and detaches the listeners, and it may run only once.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlterSexActivity_ViewBinding implements Unbinder {
  private AlterSexActivity target;

  private View button1View;
  private View button2View;
  private View button3View;

  public AlterSexActivity_ViewBinding(AlterSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlterSexActivity_ViewBinding(final AlterSexActivity target, View source) {
    this.target = target;

    View view;
    // The ids come from android.R, so the layout must declare these framework ids; a missing one
    // makes findRequiredView throw with this description.
    view = Utils.findRequiredView(source, android.R.id.button1, "field 'button1' and method 'onClick'");
    target.button1 = Utils.castView(view, android.R.id.button1, "field 'button1'", Button.class);
    button1View = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap leads to only one
    // setResult and finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, android.R.id.button2, "field 'button2' and method 'onClick'");
    target.button2 = Utils.castView(view, android.R.id.button2, "field 'button2'", Button.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, android.R.id.button3, "field 'button3' and method 'onClick'");
    target.button3 = Utils.castView(view, android.R.id.button3, "field 'button3'", Button.class);
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlterSexActivity target = this.target;
    // A null target marks an earlier unbind, so a second call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button1 = null;
    target.button2 = null;
    target.button3 = null;

    // Removing the listeners drops the anonymous classes' hold on the activity before the view
    // references are cleared.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
  }
}
