/*
 * Main screen: a navigation drawer that swaps a project list fragment by list type, a toolbar
 * search box, a row of active filters and a banner ad. Search actions and filter changes are not
 * handled here but forwarded to whichever OnSearchProduct listener a fragment registered. Drawer
 * items that are not list types open FragmentContainerActivity with a fragment name, argument and
 * title in extras. Filters live in Utility's stored values; onResume rebuilds the filter row from
 * them, so choices made on the filter screen appear on return. A notification-style dialog may be
 * shown shortly after launch.
 */
package com.app.autocad.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.autocad.AutoCadApp;
import com.app.autocad.R;
import com.app.autocad.adapter.FilterSelectionAdapter;
import com.app.autocad.customui.EditTextRegular;
import com.app.autocad.customui.TextViewBold;
import com.app.autocad.interfaces.OnRecyclerItemClick;
import com.app.autocad.interfaces.OnSearchProduct;
import com.app.autocad.modal.ClsFilter;
import com.app.autocad.ui.fragment.FilterFragment;
import com.app.autocad.ui.fragment.ProjectListFragment;
import com.app.autocad.ui.fragment.WebveiwFragment;
import com.app.autocad.utility.AppRater;
import com.app.autocad.utility.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NavigationDrawerActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.search)
    ImageView search;

    @BindView(R.id.toolbar_container)
    FrameLayout toolbarContainer;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.frameContainer)
    FrameLayout frameContainer;

    @BindView(R.id.nav_view)
    NavigationView navigationView;

    @BindView(R.id.relSearch)
    RelativeLayout relSearch;

    @BindView(R.id.toolbar_title)
    TextViewBold toolbarTitle;

    @BindView(R.id.edtSearch)
    EditTextRegular edtSearch;

    @BindView(R.id.imgCancel)
    ImageView imgCancel;

    @BindView(R.id.imgFilter)
    ImageView imgFilter;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.relFilter)
    RelativeLayout relFilter;


    @BindView(R.id.recyclerViewFilter)
    RecyclerView recyclerViewFilter;

    /**
     * Recreated on every onResume from the current stored filter list.
     */
    FilterSelectionAdapter filterSelectionAdapter;

    private FirebaseAnalytics firebaseAnalytics;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_drawer);
        init();
    }

    /**
     * Runs once from onCreate after the layout is set; the view binding done by super.init() must
     * precede every step below.
     */
    public void init() {
        super.init();

        // Sends the device token saved in preferences under the FIREBASE_DEVICE_TOKEN key.
        Utility.sendDeviceToken(AutoCadApp.preferenceData.getValueFromKey(FIREBASE_DEVICE_TOKEN));

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The toggle wires the toolbar's hamburger button to the drawer; syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        // A null tint list keeps the menu icons in their own colours instead of the default tint.
        navigationView.setItemIconTintList(null);

        // Starts on the list of all projects; the drawer items swap this for other list types
        // later.
        setProejctFragment(RETURN_TYPE_ALL);

        searchInterfaces();

        // Stored filters are cleared on each launch of this screen, so the filter row built in
        // onResume starts empty.
        Utility.clearFilter();

        // Must follow the list setup; it only schedules a delayed dialog when the intent asks for
        // one.
        showDialog();

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // The request code 101 is handed back with the user's answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }

        AppRater.appLaunched(this);

        adRequest();
    }


    private void adRequest() {
        AdRequest adRequest = new AdRequest.Builder().
                build();
        adView.loadAd(adRequest);
    }

    /**
     * Same hex MD5 helper as in FragmentContainerActivity: each digest byte is masked to 0–255 and
     * padded to two hex digits, e.g. 5 becomes "05"; an empty string is returned if MD5 is
     * unavailable.
     */
    public static final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }


    public OnSearchProduct getOnSearchProduct() {
        return onSearchProduct;
    }

    public void setOnSearchProduct(OnSearchProduct onSearchProduct) {
        this.onSearchProduct = onSearchProduct;
    }

    /**
     * Receiver for search text, clear and filter-change events; while it is null those events are
     * dropped.
     */
    private OnSearchProduct onSearchProduct;

    /**
     * Wires the search box: focus is cleared whenever the keyboard closes, the keyboard's search
     * action sends the trimmed text, and the clear icon shows only while there is text.
     */
    public void searchInterfaces() {
        searchRemoveFocus();
        handleKeyboard();
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utility.hideKeyboard(NavigationDrawerActivity.this, getCurrentFocus());
                    if (onSearchProduct != null) {
                        // Trimmed so leading or trailing spaces alone do not change the query.
                        onSearchProduct.onSearchProduct(edtSearch.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

        int gray = ContextCompat.getColor(this, R.color.font_color_dark_gray);

        // The clear icon is tinted dark gray.
        Utility.giveTintEffect(imgCancel, gray);


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After each edit the clear icon becomes visible when the box holds text and
                // disappears once it is emptied.
                if (editable.length() > 0) {
                    imgCancel.setVisibility(View.VISIBLE);
                } else {
                    imgCancel.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Detects keyboard visibility from layout changes: each global layout compares the drawer's
     * height with the visible window frame.
     */
    public void handleKeyboard() {


        drawer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        drawer.getWindowVisibleDisplayFrame(r);
                        int screenHeight = drawer.getHeight();
                        // Whatever the visible frame lacks is taken as keyboard height, e.g. a
                        // 1920 px drawer with visible top 0 and bottom 1100 gives 820, which
                        // counts as open.
                        int keypadHeight = screenHeight - (r.bottom - r.top);
                        // Small gaps up to 100 px, such as 1920 against a visible height of 1900
                        // giving 20, count as closed; focus is then taken off the search box.
                        if (keypadHeight <= 100) {
                            // keyboard is closed
                            searchRemoveFocus();
                        }
                    }
                });
    }

    /**
     * Posted so it runs after the current layout pass; switching focusability off drops the box's
     * focus and cursor, and switching it straight back on keeps the box tappable.
     */
    public void searchRemoveFocus() {
        edtSearch.post(new Runnable() {
            @Override
            public void run() {
                edtSearch.setFocusableInTouchMode(false);
                edtSearch.setFocusable(false);
                edtSearch.setFocusableInTouchMode(true);
                edtSearch.setFocusable(true);
            }
        });
    }

    /**
     * Replaces the current list with a new one for the given list type.
     */
    public void setProejctFragment(String tag) {
        ProjectListFragment projectListFragment = ProjectListFragment.newInstance(tag);
        addFragment(projectListFragment, ProjectListFragment.class.getSimpleName(), false);
    }

    /**
     * A single handler for the filter row, the clear icon and the search box, chosen by view id
     * after a haptic tap.
     */
    @OnClick({R.id.relFilter, R.id.imgCancel, R.id.edtSearch})
    public void onClick(View view) {
        Utility.vibrate(view);
        switch (view.getId()) {

            case R.id.edtSearch:
                // Only when the box cannot take focus is it made focusable and focused, with the
                // soft keyboard requested as visible.
                if (!edtSearch.isFocusable()) {
                    edtSearch.setFocusable(true);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    edtSearch.requestFocus();
                }

                break;
            case R.id.imgCancel:
                // Empties the box, which also hides the clear icon through the text watcher, then
                // tells the listener the search was cleared.
                edtSearch.setText("");
                if (onSearchProduct != null) {
                    onSearchProduct.onClearSearch();
                }

                break;

            // Opens the filter screen in the fragment host, the same way the category drawer item
            // does.
            case R.id.relFilter:
                Intent intent = new Intent(NavigationDrawerActivity.this, FragmentContainerActivity.class);
                intent.putExtra("param", FilterFragment.class.getSimpleName());
                startActivity(intent);
                break;
        }
    }

    public void addFragment(Fragment frmNew, String key, boolean isAddToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Replace, unlike FragmentContainerActivity's add, so only one list fragment exists in the
        // container at a time; with no back-stack entry Back does not return to the previous list.
        ft.replace(R.id.frameContainer, frmNew, key);
        if (isAddToBackStack)
            ft.addToBackStack(null); //If this goes on the back stack, the user can revert the change by pressing Back.
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed first; only a second Back gets the default handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.navigation_drawer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed but has no action.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        Utility.hideKeyboard(this, getCurrentFocus());

        // The first four items swap the list type and toolbar title in place and fall through to
        // close the drawer and return true, marking the item as selected.
        if (id == R.id.nav_camera) {
            setProejctFragment(RETURN_TYPE_ALL);
            toolbarTitle.setText(R.string.app_name);
        } else if (id == R.id.nav_popular_project) {
            setProejctFragment(RETURN_TYPE_POPULAR);
            toolbarTitle.setText(R.string.nav_popular_projects);

        } else if (id == R.id.nav_my_likes) {
            setProejctFragment(RETURN_TYPE_LIKE);
            toolbarTitle.setText(R.string.nav_my_likes);

        } else if (id == R.id.nav_my_downloads) {
            setProejctFragment(RETURN_TYPE_DOWNLOAD);
            toolbarTitle.setText(R.string.nav_my_downloads);
        } else if (id == R.id.nav_category) {

            // Items that open another screen close the drawer and return false, so the highlighted
            // drawer item stays on the current list.
            Intent intent = new Intent(this, FragmentContainerActivity.class);
            intent.putExtra("param", FilterFragment.class.getSimpleName());
            startActivity(intent);
            drawer.closeDrawer(GravityCompat.START);
            return false;

        } else if (id == R.id.nav_about_us) {
            Intent intent = new Intent(this, FragmentContainerActivity.class);
            intent.putExtra("param", WebveiwFragment.class.getSimpleName());
            // "param1" names the page for the web view fragment and "param2" is its toolbar title.
            intent.putExtra("param1", "about-us");
            intent.putExtra("param2", getString(R.string.about_us));
            startActivity(intent);
            drawer.closeDrawer(GravityCompat.START);
            return false;
        } else if (id == R.id.nav_privacy_policy) {
            Intent intent = new Intent(this, FragmentContainerActivity.class);
            intent.putExtra("param", WebveiwFragment.class.getSimpleName());
            intent.putExtra("param1", "privacy-policy");
            intent.putExtra("param2", getString(R.string.privacy_policy));
            startActivity(intent);
            drawer.closeDrawer(GravityCompat.START);
            return false;
        } else if (id == R.id.nav_terms_and_condition) {

            Intent intent = new Intent(this, FragmentContainerActivity.class);
            intent.putExtra("param", WebveiwFragment.class.getSimpleName());
            intent.putExtra("param1", "terms-condition");
            intent.putExtra("param2", getString(R.string.terms_amp_conditions));
            startActivity(intent);
            drawer.closeDrawer(GravityCompat.START);

            return false;
        }

        // Reached only by the list-type items or an unknown id.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilt from the stored filters each time the screen returns, e.g. after choosing
        // filters on the filter screen.
        filterSelectionAdapter = new FilterSelectionAdapter(Utility.getFilterList());
        recyclerViewFilter.setAdapter(filterSelectionAdapter);
        // The row is shown only when at least one filter is active.
        if (filterSelectionAdapter.getFilters().size() > 0)
            recyclerViewFilter.setVisibility(View.VISIBLE);
        else
            recyclerViewFilter.setVisibility(View.GONE);

        filterSelectionAdapter.setOnItemClick(new OnRecyclerItemClick() {
            @Override
            public void onItemClick(int position, Object object) {
                // The chip is removed from the adapter's list first; the stored values are cleared
                // next so the two stay in step.
                filterSelectionAdapter.getFilters().remove(position);
                if (object instanceof ClsFilter) {
                    ClsFilter filter = (ClsFilter) object;
                    // Removing a category chip clears both category and sub-category, with ids
                    // reset to -1; any other chip clears the file type.
                    if (filter.isCategory()) {
                        Utility.setValue(CATEGORY, "");
                        Utility.setValue(CATEGORY_ID, -1);
                        Utility.setValue(SUB_CATEGORY, "");
                        Utility.setValue(SUB_CATEGORY_ID, -1);
                    } else {
                        Utility.setValue(FILE_TYPE, "");
                    }
                }
                filterSelectionAdapter.notifyDataSetChanged();
                // Hides the row once the last chip is gone.
                if (filterSelectionAdapter.getFilters().size() < 1) {
                    recyclerViewFilter.setVisibility(View.GONE);
                }
                if (onSearchProduct != null) {
                    // The listener is told so it can reload with the remaining filters.
                    onSearchProduct.onFilterChange();
                }

            }

            @Override
            public void onLikeProject(int position, Object object) {

            }

            @Override
            public void onSentEmail(int position, Object object) {

            }

            @Override
            public void onDownloadProject(int position, Object object) {

            }
        });
    }

    /**
     * Runs only when the starting intent carries a "show" flag of true, showing its "title" and
     * "body" extras after 1500 ms.
     */
    private void showDialog() {
        if (getIntent().getBooleanExtra("show", false)) {

            // The delay lets the main screen draw before the dialog appears.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {


                    // The activity may have been closed during the wait; a dialog cannot be shown
                    // on a destroyed activity's window, so the run is skipped.
                    if (isDestroyed()) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(NavigationDrawerActivity.this);

                    builder.setIcon(R.drawable.ic_notification_logo);
                    builder.setCancelable(false);
                    builder.setTitle(getIntent().getStringExtra("title"));
                    builder.setMessage(getIntent().getStringExtra("body"));
                    // OK has no action of its own; the button just dismisses the dialog, which
                    // cannot otherwise be cancelled.
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    builder.create().show();
                }
            }, 1500);


        }


    }

}
