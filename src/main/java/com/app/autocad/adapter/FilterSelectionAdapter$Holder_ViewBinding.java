/*
 * Connects a FilterSelectionAdapter.Holder to its row: the view with id imgClose is stored in the
 * field imageView and the title in txtTitle. unbind nulls both so the holder keeps no views, and a
 * second call throws because target is already cleared.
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

public class FilterSelectionAdapter$Holder_ViewBinding implements Unbinder {
  private FilterSelectionAdapter.Holder target;

  @UiThread
  public FilterSelectionAdapter$Holder_ViewBinding(FilterSelectionAdapter.Holder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextViewRegular.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSelectionAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imageView = null;
  }
}
