/*
 * Connects a FileTypeAdapter.Holder to its row by finding the title and the radio button by id,
 * failing with a message naming the field if one is missing or of another type; unbind clears both
 * fields and throws if called a second time.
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

public class FileTypeAdapter$Holder_ViewBinding implements Unbinder {
  private FileTypeAdapter.Holder target;

  @UiThread
  public FileTypeAdapter$Holder_ViewBinding(FileTypeAdapter.Holder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextViewRegular.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileTypeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.radio = null;
  }
}
