/*
 * Looks up the activity's toolbar and ad banner by id, stores them in its fields, and nulls those
 * fields again on unbind; a second unbind throws.
 */
package com.app.autocad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autocad.R;
import com.google.android.gms.ads.AdView;

/**
 * Binds the toolbar and the banner from the window's decor view.
 */
public class FragmentContainerActivity_ViewBinding implements Unbinder {
  private FragmentContainerActivity target;

  @UiThread
  public FragmentContainerActivity_ViewBinding(FragmentContainerActivity target) {
    // The decor view holds the whole window, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentContainerActivity_ViewBinding(FragmentContainerActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing or the view found has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind fails the check just before it.
    this.target = null;

    target.toolbar = null;
    target.adView = null;
  }
}
