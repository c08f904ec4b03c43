/*
 * Connects TrueIdentityInfoFillinActivity to its layout. The constructor fills the activity's six
 * view fields and routes clicks from six views to target.onClick. unbind clears the fields, then
 * detaches each listener. The two clear icons are both a field and a click source, so each is
 * found once, cast for the field, and kept for listener removal. One binding serves one activity,
 * and unbind may run only once.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class TrueIdentityInfoFillinActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw.
   */
  private TrueIdentityInfoFillinActivity target;

  /**
   * These views are kept only so that unbind can detach their listeners.
   */
  private View ivClearNameView;
  private View ivClearIdcardnumView;
  private View ivLeftView;
  private View tvCommitView;
  private View lySexView;
  private View lyBirthdayView;

  @UiThread
  public TrueIdentityInfoFillinActivity_ViewBinding(TrueIdentityInfoFillinActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrueIdentityInfoFillinActivity_ViewBinding(final TrueIdentityInfoFillinActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted text names the member in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etIdcardnum = Utils.findRequiredViewAsType(source, R.id.et_idcardnum, "field 'etIdcardnum'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // The clear icon is found as a plain View first, because the same View is needed both for the
    // ImageView field and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_name, "field 'ivClearName' and method 'onClick'");
    target.ivClearName = Utils.castView(view, R.id.iv_clear_name, "field 'ivClearName'", ImageView.class);
    ivClearNameView = view;
    // Clicks are debounced, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clearidcardnum, "field 'ivClearidcardnum' and method 'onClick'");
    target.ivClearidcardnum = Utils.castView(view, R.id.iv_clearidcardnum, "field 'ivClearidcardnum'", ImageView.class);
    ivClearIdcardnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow, commit button, sex row and birthday row only get click handlers, not fields,
    // matching the onClick ids that have no @BindView.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sex, "method 'onClick'");
    lySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_birthday, "method 'onClick'");
    lyBirthdayView = view;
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
    TrueIdentityInfoFillinActivity target = this.target;
    // Reading target into a local before nulling it lets the rest of unbind still reach the
    // activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so no activity code may use them.
    target.etName = null;
    target.tvSex = null;
    target.etIdcardnum = null;
    target.tvBirthday = null;
    target.ivClearName = null;
    target.ivClearidcardnum = null;

    // Removing each listener drops its reference to the activity through target.
    ivClearNameView.setOnClickListener(null);
    ivClearNameView = null;
    ivClearIdcardnumView.setOnClickListener(null);
    ivClearIdcardnumView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    lySexView.setOnClickListener(null);
    lySexView = null;
    lyBirthdayView.setOnClickListener(null);
    lyBirthdayView = null;
  }
}
