/*
 * Connects a CategoryAdapter.Holder to the views of its row: the constructor finds the title,
 * arrow and check views by id and stores them in the holder's fields, failing with a message
 * naming the field if one is missing or of another type, and unbind clears them again.
 */
package com.app.autocad.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autocad.R;
import com.app.autocad.customui.TextViewRegular;

public class CategoryAdapter$Holder_ViewBinding implements Unbinder {
  private CategoryAdapter.Holder target;

  @UiThread
  public CategoryAdapter$Holder_ViewBinding(CategoryAdapter.Holder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextViewRegular.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.imgNext, "field 'imgNext'", ImageView.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.imgDone, "field 'imgDone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgNext = null;
    target.imgDone = null;
  }
}
