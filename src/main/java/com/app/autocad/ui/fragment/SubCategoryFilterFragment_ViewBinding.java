/*
 * Wires a SubCategoryFilterFragment to its layout. It looks up the recyclerViewCategory field and
 * sends clicks on the txtApply view to the fragment's onClick. Each lookup throws when the view is
 * missing or has the wrong type. unbind nulls the field, removes the click listener and forgets
 * the view, and throws if it is called a second time.
 */
package com.app.autocad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.autocad.R;

public class SubCategoryFilterFragment_ViewBinding implements Unbinder {
  private SubCategoryFilterFragment target;

  private View txtApplyView;

  @UiThread
  public SubCategoryFilterFragment_ViewBinding(final SubCategoryFilterFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewCategory, "field 'recyclerViewCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtApply, "method 'onClick'");
    txtApplyView = view;
    // DebouncingOnClickListener ignores a click that follows another before it has been handled. A
    // quick double tap therefore runs onClick, and with it finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCategory = null;

    // Removing the listener lets the view stop referring to the fragment after unbind.
    txtApplyView.setOnClickListener(null);
    txtApplyView = null;
  }
}
