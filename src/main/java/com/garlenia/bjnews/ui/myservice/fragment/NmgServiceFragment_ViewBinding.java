/*
 * Binds and releases the single WebView field of NmgServiceFragment, looking it up by
 * R.id.web_view in the inflated layout. unbind clears the reference and throws if it is called
 * twice.
 */
package com.garlenia.bjnews.ui.myservice.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.tencent.smtt.sdk.WebView;

public class NmgServiceFragment_ViewBinding implements Unbinder {
  private NmgServiceFragment target;

  public NmgServiceFragment_ViewBinding(NmgServiceFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks web_view or the view there is not the SDK WebView class.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    NmgServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
