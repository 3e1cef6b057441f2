/*
 * Wires a NavigationDrawerActivity's view fields to views found by id in a source view, and sends
 * clicks on relFilter, edtSearch and imgCancel to the activity's single onClick method. The
 * constructor looks up each required view. It keeps the three clickable views in its own fields so
 * unbind can later detach their listeners. unbind reverses the work: it nulls every field it set
 * on the activity, removes the three click listeners, and can run only once per binding.
 */
package com.app.autocad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.autocad.R;
import com.app.autocad.customui.EditTextRegular;
import com.app.autocad.customui.TextViewBold;
import com.google.android.gms.ads.AdView;

public class NavigationDrawerActivity_ViewBinding implements Unbinder {
  private NavigationDrawerActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. edtSearchView and
   * imgCancelView serve the same purpose.
   */
  private View relFilterView;

  private View edtSearchView;

  private View imgCancelView;

  /**
   * Binds against the window's decor view, so every id is looked up in the activity's whole view
   * tree. Call it after setContentView, or the required lookups throw.
   */
  @UiThread
  public NavigationDrawerActivity_ViewBinding(NavigationDrawerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException naming the field when the id is missing or
   * the view has another type. A layout that drops one of these ids therefore fails here, not
   * later with a null field.
   */
  @UiThread
  public NavigationDrawerActivity_ViewBinding(final NavigationDrawerActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextViewBold.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", FrameLayout.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    // The view is fetched untyped first so one reference can be cast for the field and also kept
    // for the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.relFilter, "field 'relFilter' and method 'onClick'");
    target.relFilter = Utils.castView(view, R.id.relFilter, "field 'relFilter'", RelativeLayout.class);
    relFilterView = view;
    // All three listeners forward to the same target.onClick, which must tell them apart by the
    // clicked view. DebouncingOnClickListener drops rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'onClick'");
    target.edtSearch = Utils.castView(view, R.id.edtSearch, "field 'edtSearch'", EditTextRegular.class);
    edtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.relSearch, "field 'relSearch'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frameContainer, "field 'frameContainer'", FrameLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onClick'");
    target.imgCancel = Utils.castView(view, R.id.imgCancel, "field 'imgCancel'", ImageView.class);
    imgCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recyclerViewFilter, "field 'recyclerViewFilter'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationDrawerActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarContainer = null;
    target.imgFilter = null;
    target.relFilter = null;
    target.search = null;
    target.edtSearch = null;
    target.relSearch = null;
    target.appBar = null;
    target.frameContainer = null;
    target.navigationView = null;
    target.drawer = null;
    target.imgCancel = null;
    target.recyclerViewFilter = null;
    target.adView = null;

    // The listeners reach the activity through target, so removing them stops these views from
    // referencing it after unbind.
    relFilterView.setOnClickListener(null);
    relFilterView = null;
    edtSearchView.setOnClickListener(null);
    edtSearchView = null;
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
  }
}
