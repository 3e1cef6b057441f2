/*
 * Connects SubCategoryAdapter.Holder's title text and radio button to views found by id in one
 * row, and nulls both fields on unbind. A second unbind on the same instance throws
 * IllegalStateException.
 */
package com.app.autocad.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autocad.R;
import com.app.autocad.customui.TextViewRegular;

public class SubCategoryAdapter$Holder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.Holder target;

  @UiThread
  public SubCategoryAdapter$Holder_ViewBinding(SubCategoryAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing under source or the
    // view has a different type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextViewRegular.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.radio = null;
  }
}
