/*
 * Connects a ProjectDetailAdapter.Holder's view fields to the views inside one inflated row, and
 * later clears them. The constructor looks up each id under the given source view and stores the
 * typed result on the target holder. unbind nulls the same nine fields so the holder no longer
 * keeps the row's views. Each instance serves one holder, and unbind may succeed only once per
 * instance.
 */
package com.app.autocad.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autocad.R;
import com.app.autocad.customui.TextViewBold;
import com.app.autocad.customui.TextViewRegular;

public class ProjectDetailAdapter$Holder_ViewBinding implements Unbinder {
  private ProjectDetailAdapter.Holder target;

  @UiThread
  public ProjectDetailAdapter$Holder_ViewBinding(ProjectDetailAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent under source
    // or its view is not of the given class, so the row layout must contain all nine ids with
    // matching view types.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    target.txtLikeCount = Utils.findRequiredViewAsType(source, R.id.txtLikeCount, "field 'txtLikeCount'", TextViewRegular.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.imgDownload, "field 'imgDownload'", ImageView.class);
    target.txtDownloadCount = Utils.findRequiredViewAsType(source, R.id.txtDownloadCount, "field 'txtDownloadCount'", TextViewRegular.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextViewBold.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextViewRegular.class);
    target.txtDownload = Utils.findRequiredViewAsType(source, R.id.txtDownload, "field 'txtDownload'", TextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailAdapter.Holder target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.imgLike = null;
    target.txtLikeCount = null;
    target.imgDownload = null;
    target.txtDownloadCount = null;
    target.lin = null;
    target.txtTitle = null;
    target.txtDescription = null;
    target.txtDownload = null;
  }
}
