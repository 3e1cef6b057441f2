/*
 * Connects ProjectDetailFragment's fields to the views in its layout and routes taps on five views
 * to its onClick, then undoes all of it in unbind. The constructor finds each view by id through
 * Utils, which fails when a required view is missing or of the wrong type. It keeps the clicked
 * views so their listeners can be removed later. unbind works once: a second call throws because
 * target is already cleared.
 */
package com.app.autocad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.autocad.R;
import com.app.autocad.customui.TextViewBold;
import com.app.autocad.customui.TextViewRegular;

public class ProjectDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its nullness is also the marker that bindings were
     * cleared.
     */
    private ProjectDetailFragment target;

    /**
     * Kept only so unbind can remove their listeners; imgDownloadEmail has no field on the
     * fragment, so this is its only reference.
     */
    private View imgDownloadEmailView;
    private View txtFBCommentsView;
    private View txtDownloadView;
    private View imgDownloadView;
    private View imgLikeView;

    @UiThread
    public ProjectDetailFragment_ViewBinding(final ProjectDetailFragment target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // The same view is looked up once, stored on the fragment and given a listener; the text
        // names the field and method for the error raised if the view is missing.
        View view = Utils.findRequiredView(source, R.id.imgLike, "field 'imgLike' and method 'onClick'");
        target.imgLike = Utils.castView(view, R.id.imgLike, "field 'imgLike'", ImageView.class);
        imgLikeView = view;
        // Debouncing drops a click that arrives while an earlier debounced click is still pending,
        // so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txtLikeCount = Utils.findRequiredViewAsType(source, R.id.txtLikeCount, "field 'txtLikeCount'", TextViewRegular.class);
        view = Utils.findRequiredView(source, R.id.imgDownload, "field 'imgDownload' and method 'onClick'");
        target.imgDownload = Utils.castView(view, R.id.imgDownload, "field 'imgDownload'", ImageView.class);
        imgDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txtDownloadCount = Utils.findRequiredViewAsType(source, R.id.txtDownloadCount, "field 'txtDownloadCount'", TextViewRegular.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextViewBold.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextViewRegular.class);
        view = Utils.findRequiredView(source, R.id.txtDownload, "field 'txtDownload' and method 'onClick'");
        target.txtDownload = Utils.castView(view, R.id.txtDownload, "field 'txtDownload'", TextViewRegular.class);
        txtDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txtFBComments, "field 'txtFBComments' and method 'onClick'");
        target.txtFBComments = Utils.castView(view, R.id.txtFBComments, "field 'txtFBComments'", TextView.class);
        txtFBCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txtCountry, "field 'txtCountry'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // Bound for its click only, since the fragment keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.imgDownloadEmail, "method 'onClick'");
        imgDownloadEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Target is copied and the field nulled before anything else, so a repeated unbind hits
        // the check above and throws.
        ProjectDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields releases the views; fragment code that touches them afterwards
        // gets null, so it must check first.
        target.img = null;
        target.imgLike = null;
        target.txtLikeCount = null;
        target.imgDownload = null;
        target.txtDownloadCount = null;
        target.lin = null;
        target.txtTitle = null;
        target.txtDescription = null;
        target.txtDownload = null;
        target.recyclerView = null;
        target.txtFBComments = null;
        target.txtCountry = null;
        target.progressBar = null;

        // Removing the listeners drops the views' references back to the fragment through the
        // anonymous classes.
        imgLikeView.setOnClickListener(null);
        imgLikeView = null;
        imgDownloadView.setOnClickListener(null);
        imgDownloadView = null;
        txtDownloadView.setOnClickListener(null);
        txtDownloadView = null;
        txtFBCommentsView.setOnClickListener(null);
        txtFBCommentsView = null;
        imgDownloadEmailView.setOnClickListener(null);
        imgDownloadEmailView = null;
    }
}
