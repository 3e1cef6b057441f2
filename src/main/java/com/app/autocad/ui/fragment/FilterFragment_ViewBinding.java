/*
 * Binds FilterFragment's category heading and its two recycler views by id, and sends clicks on
 * the Apply view to the fragment's onClick. The Apply view is kept only here, not on the fragment,
 * so unbind can remove its listener after clearing the three fields.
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
import com.app.autocad.customui.TextViewBold;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  private View txtApplyView;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    target.txtSelectCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectCategory, "field 'txtSelectCategory'", TextViewBold.class);
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewCategory, "field 'recyclerViewCategory'", RecyclerView.class);
    target.recyclerFileType = Utils.findRequiredViewAsType(source, R.id.recyclerFileType, "field 'recyclerFileType'", RecyclerView.class);
    // Looked up untyped because only its click is bound, not a field; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.txtApply, "method 'onClick'");
    txtApplyView = view;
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
    FilterFragment target = this.target;
    // target is cleared first, so a second unbind throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectCategory = null;
    target.recyclerViewCategory = null;
    target.recyclerFileType = null;

    // Removing the listener drops this view's reference to the fragment.
    txtApplyView.setOnClickListener(null);
    txtApplyView = null;
  }
}
