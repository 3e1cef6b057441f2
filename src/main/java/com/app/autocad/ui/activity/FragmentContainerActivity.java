/*
 * Single-fragment host: the starting intent's "param" extra names which fragment class to show,
 * and further extras carry its argument and the toolbar title. onCreate sets the layout, then init
 * binds views, logs the screen to analytics, picks or restores the fragment and loads a banner ad.
 * The chosen fragment is kept in a field so a configuration change can reset a filter screen. Back
 * from the toolbar or the device also hides the soft keyboard.
 */
package com.app.autocad.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.app.autocad.R;
import com.app.autocad.modal.project.Product;
import com.app.autocad.ui.fragment.FacebookCommentFragment;
import com.app.autocad.ui.fragment.FilterFragment;
import com.app.autocad.ui.fragment.ProjectDetailFragment;
import com.app.autocad.ui.fragment.WebveiwFragment;
import com.app.autocad.utility.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class FragmentContainerActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.adView)
    AdView adView;

    /**
     * Fragment currently on screen: the newly built one, or the fragment manager's first fragment
     * after a restore; onConfigurationChanged reads it.
     */
    private Fragment fragment;


    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init(), because binding looks up the toolbar and ad view
        // in it.
        setContentView(R.layout.activity_fragment_container);
        init();
    }

    public void init() {
        // Binds the annotated views; everything below uses the toolbar and ad view, so this must
        // run first.
        super.init();

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Fragment selection reads getSupportActionBar(), which exists only after
        // setSupportActionBar above.
        setFragment();
        adRequest();
    }

    private void adRequest() {
        AdRequest adRequest = new AdRequest.Builder().
                build();
        adView.loadAd(adRequest);
    }

    /**
     * Hex-encodes the MD5 digest of the string's bytes in the platform default charset, giving 32
     * lowercase hex characters for the 16-byte digest; if MD5 is unavailable it returns an empty
     * string.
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
                // Masking with 0xFF treats the byte as unsigned, so byte -1 becomes "ff" rather
                // than a negative value's hex.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads single-digit values, e.g. byte 10 gives "a", which becomes "0a", so every
                // byte takes exactly two characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }


    private void setFragment() {
        // Holds the simple class name of the fragment to show; it is compared against each
        // supported class's simple name below.
        String tag = getIntent().getStringExtra("param");

        Bundle eventBundle = new Bundle();
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Screen");
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, tag);
        // Each screen opening is logged as a view-item event whose item name is that class name.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, eventBundle);

        // Restored from saved state, the fragment manager already holds this screen's fragments,
        // its own first: that one is kept, and no second one is added on top.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (tag.equals(FilterFragment.class.getSimpleName())) {
            fragment = FilterFragment.newInstance();
            if (restored.isEmpty()) addFragment(fragment, FilterFragment.class.getSimpleName(), false);
            getSupportActionBar().setTitle(R.string.filter);
        } else if (tag.equals(ProjectDetailFragment.class.getSimpleName())) {
            // The product is also used for the toolbar title, so "param1" must hold a Product
            // here.
            final Product product = (Product) getIntent().getSerializableExtra("param1");
            fragment = ProjectDetailFragment.newInstance(product);
            if (restored.isEmpty()) addFragment(fragment, ProjectDetailFragment.class.getSimpleName(), false);
            getSupportActionBar().setTitle(product.getWorkTitle());
        } else if (tag.equals(WebveiwFragment.class.getSimpleName())) {
            // "param1" is the fragment's argument and "param2" the toolbar title.
            String tag1 = getIntent().getStringExtra("param1");
            String tag2 = getIntent().getStringExtra("param2");
            fragment = WebveiwFragment.newInstance(tag1);
            if (restored.isEmpty()) addFragment(fragment, WebveiwFragment.class.getSimpleName(), false);
            getSupportActionBar().setTitle(tag2);
        } else if (tag.equals(FacebookCommentFragment.class.getSimpleName())) {
            String param1 = getIntent().getStringExtra("url");
            String tag2 = getIntent().getStringExtra("param2");
            fragment = FacebookCommentFragment.newInstance(param1);
            if (restored.isEmpty()) addFragment(fragment, WebveiwFragment.class.getSimpleName(), false);
            getSupportActionBar().setTitle(tag2);
        }
        if (!restored.isEmpty()) {
            fragment = restored.get(0);
        }
    }

    /**
     * Lets hosted fragments change the toolbar title after the initial one set in setFragment.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Adds the fragment on top of the container's contents under the given tag; every call in this
     * class passes false, so Back finishes the activity instead of popping the fragment.
     */
    public void addFragment(Fragment frmNew, String key, boolean isAddToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.frmContainer, frmNew, key);
        if (isAddToBackStack)
            ft.addToBackStack(null); //If this goes on the back stack, the user can revert the change by pressing Back.
        ft.commit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a filter screen reacts to rotation and similar changes; it is asked to reset
        // itself.
        if (fragment instanceof FilterFragment) {
            ((FilterFragment) fragment).reset();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default handling, passing whatever view currently holds focus.
        Utility.hideKeyboard(this, getCurrentFocus());
    }
}
