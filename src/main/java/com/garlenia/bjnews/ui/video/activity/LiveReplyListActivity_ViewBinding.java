/*
 * Connects LiveReplyListActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields. It also routes clicks from four views to the activity's
 * onClick through DebouncingOnClickListener. unbind reverses this, nulling the activity's view
 * fields and removing the listeners, and can succeed only once.
 */
package com.garlenia.bjnews.ui.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveReplyListActivity_ViewBinding implements Unbinder {
  private LiveReplyListActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners. The constructor
   * assigns each one.
   */
  private View view2131296676;

  private View view2131297200;

  private View view2131297246;

  private View view2131296572;

  @UiThread
  public LiveReplyListActivity_ViewBinding(LiveReplyListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReplyListActivity_ViewBinding(final LiveReplyListActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the view is missing or has another type. Its message
    // names the quoted field.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_comment_header, "field 'ivHeader'", CircleImageView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.rv_replylist = Utils.findRequiredViewAsType(source, R.id.rv_replylist, "field 'rv_replylist'", RecyclerView.class);
    // ly_content_gravityhandle is both a field and a click source. It is found once, cast to
    // LinearLayout for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.ly_content_gravityhandle, "field 'ly_content_gravityhandle' and method 'onClick'");
    target.ly_content_gravityhandle = Utils.castView(view, R.id.ly_content_gravityhandle, "field 'ly_content_gravityhandle'", LinearLayout.class);
    view2131296676 = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_living, "method 'onClick'");
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_writecomment_living, "method 'onClick'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131296572 = view;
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
    LiveReplyListActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tv_comment_content = null;
    target.rv_replylist = null;
    target.ly_content_gravityhandle = null;
    target.tv_comment_name = null;
    target.tv_comment_time = null;

    // Each listener captures the activity as target, so it is removed as well as the view
    // reference.
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
