/*
 * Assigns the fragment's content text and progress bar from its inflated view and nulls both on
 * unbind, after which a second unbind throws.
 */
package com.app.autocad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autocad.R;
import com.app.autocad.customui.TextViewBold;

/**
 * Binds the content text and the progress bar of WebveiwFragment.
 */
public class WebveiwFragment_ViewBinding implements Unbinder {
  private WebveiwFragment target;

  /**
   * source is the fragment's own inflated view, not a window; both ids must exist in it.
   */
  @UiThread
  public WebveiwFragment_ViewBinding(WebveiwFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type stops binding with IllegalStateException naming the
    // field.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextViewBold.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebveiwFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.progressBar = null;
  }
}
