/*
 * Connects AdActivity's annotated fields to the views in its window and routes clicks on the skip
 * text, image, video and title to AdActivity.onClick. The constructor looks up each required view
 * by id and casts it to the field's type. It keeps the four clickable views so that unbind can
 * detach their listeners. unbind then nulls every field and can run only once.
 */
package com.garlenia.bjnews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  private View tvSkipView;

  private View ivAdView;

  private View videoAdView;

  private View tvAdtitleView;

  /**
   * Uses the window's decor view as the root for all lookups, so the content view must already be
   * set.
   */
  public AdActivity_ViewBinding(AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    View view;
    target.iv_modle = Utils.findRequiredViewAsType(source, R.id.iv_modle, "field 'iv_modle'", ImageView.class);
    // Each clickable view is looked up once and reused for the field cast, the listener and the
    // saved reference that unbind clears.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onClick'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    tvSkipView = view;
    // The debouncing listener forwards to onClick and is meant to drop rapid repeat taps, so a
    // double tap does not run the navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'mIvAd' and method 'onClick'");
    target.mIvAd = Utils.castView(view, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_ad, "field 'videoAd' and method 'onClick'");
    target.videoAd = Utils.castView(view, R.id.video_ad, "field 'videoAd'", PLVideoTextureView.class);
    videoAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lyAd = Utils.findRequiredViewAsType(source, R.id.ly_ad, "field 'lyAd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_adtitle, "field 'tvAdtitle' and method 'onClick'");
    target.tvAdtitle = Utils.castView(view, R.id.tv_adtitle, "field 'tvAdtitle'", TextView.class);
    tvAdtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_modle = null;
    target.mTvSkip = null;
    target.mIvAd = null;
    target.videoAd = null;
    target.lyAd = null;
    target.tvAdtitle = null;

    // Listeners are removed so that the views no longer hold the anonymous classes that capture
    // target.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    videoAdView.setOnClickListener(null);
    videoAdView = null;
    tvAdtitleView.setOnClickListener(null);
    tvAdtitleView = null;
  }
}
