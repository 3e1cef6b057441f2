/*
 * Connects a ProjectAdapter.Holder to the ten views of a product card, finding each by id and
 * casting it to its declared type: the image, the like and download icons with their counts, the
 * container, title, description, download label and email icon. A missing view or a wrong type
 * fails at once with a message naming the field.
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

public class ProjectAdapter$Holder_ViewBinding implements Unbinder {
  private ProjectAdapter.Holder target;

  @UiThread
  public ProjectAdapter$Holder_ViewBinding(ProjectAdapter.Holder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    target.txtLikeCount = Utils.findRequiredViewAsType(source, R.id.txtLikeCount, "field 'txtLikeCount'", TextViewRegular.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.imgDownload, "field 'imgDownload'", ImageView.class);
    target.txtDownloadCount = Utils.findRequiredViewAsType(source, R.id.txtDownloadCount, "field 'txtDownloadCount'", TextViewRegular.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextViewBold.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextViewRegular.class);
    target.txtDownload = Utils.findRequiredViewAsType(source, R.id.txtDownload, "field 'txtDownload'", TextViewRegular.class);
    target.imgDownloadEmail = Utils.findRequiredViewAsType(source, R.id.imgDownloadEmail, "field 'imgDownloadEmail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectAdapter.Holder target = this.target;
    // Only the first unbind succeeds; after it target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its views; the ten fields cleared here match the
    // ten set in the constructor.
    target.img = null;
    target.imgLike = null;
    target.txtLikeCount = null;
    target.imgDownload = null;
    target.txtDownloadCount = null;
    target.lin = null;
    target.txtTitle = null;
    target.txtDescription = null;
    target.txtDownload = null;
    target.imgDownloadEmail = null;
  }
}
