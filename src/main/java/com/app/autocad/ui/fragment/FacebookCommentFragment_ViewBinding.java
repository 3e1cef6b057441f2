/*
 * Binds FacebookCommentFragment's web view, progress bar and frame container by id from the
 * fragment's view, and clears those three fields again on unbind. No click listeners are involved.
 */
package com.app.autocad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autocad.R;

public class FacebookCommentFragment_ViewBinding implements Unbinder {
  private FacebookCommentFragment target;

  /**
   * Throws if any of the three ids is absent from source or belongs to a view of another type.
   */
  @UiThread
  public FacebookCommentFragment_ViewBinding(FacebookCommentFragment target, View source) {
    this.target = target;

    target.mWebViewComments = Utils.findRequiredViewAsType(source, R.id.commentsView, "field 'mWebViewComments'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.webview_frame, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacebookCommentFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewComments = null;
    target.progressBar = null;
    target.mContainer = null;
  }
}
