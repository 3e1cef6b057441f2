/*
 * Checks the content pages that FragmentContainerActivity shows with the web-page fragment:
 * opening them from the drawer, recreating one from saved state, and asking for a page that does
 * not exist. page builds the launch intent, and open builds the activity from an intent and idles
 * the main looper through waitFor until the portal's answer is shown. Each test reuses the portal
 * that PortalTest starts once.
 */
package com.app.autocad;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.app.autocad.ui.activity.FragmentContainerActivity;
import com.app.autocad.ui.activity.NavigationDrawerActivity;
import com.app.autocad.ui.fragment.WebveiwFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContentPagesTest extends PortalTest {

    private static FragmentContainerActivity open(Intent intent) throws Exception {
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        // Either condition ends the wait. A failed fetch leaves txtContent empty and shows an
        // alert instead, so waiting on the text alone would run all 500 rounds of 20 ms and then
        // fail.
        waitFor(() -> !((TextView) activity.findViewById(R.id.txtContent)).getText().toString().isEmpty() || alertMessage() != null);
        return activity;
    }

    /**
     * param names the fragment to host, param1 is the slug that picks the page, and param2 is the
     * toolbar title.
     */
    private static Intent page(String slug, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("param", WebveiwFragment.class.getSimpleName())
                .putExtra("param1", slug)
                .putExtra("param2", title);
    }

    @Test
    public void theDrawerOpensAboutUsPrivacyPolicyAndTerms() throws Exception {
        NavigationDrawerActivity main = launchDrawer(null).get();
        int[] items = {R.id.nav_about_us, R.id.nav_privacy_policy, R.id.nav_terms_and_condition};
        String[] titles = {"About Us", "Privacy Policy", "Terms & Conditions"};
        // Each menu action starts one FragmentContainerActivity, and getNextStartedActivity takes
        // it from the queue, so round i opens the page for items[i].
        for (int i = 0; i < items.length; i++) {
            ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(items[i], 0);
            FragmentContainerActivity page = open(shadowOf(main).getNextStartedActivity());
            assertEquals(titles[i], page.getSupportActionBar().getTitle());
            // The body must begin with the page title and a line break. A page showing another
            // page's content would fail here even when the toolbar title is right.
            assertTrue(((TextView) page.findViewById(R.id.txtContent)).getText().toString().startsWith(titles[i] + "\n"));
        }
    }

    @Test
    public void aPageRestoredFromSavedStateKeepsOneFragmentAndItsTitle() throws Exception {
        ActivityController<FragmentContainerActivity> controller = Robolectric.buildActivity(FragmentContainerActivity.class, page("about-us", "About Us")).setup();
        // recreate destroys the activity and rebuilds it from its saved state. The fragment
        // manager restores the fragment, so a count of one shows the activity did not add a second
        // copy on top of it.
        controller.recreate();
        FragmentContainerActivity page = controller.get();
        waitFor(() -> !((TextView) page.findViewById(R.id.txtContent)).getText().toString().isEmpty());
        assertEquals(1, page.getSupportFragmentManager().getFragments().size());
        assertEquals("About Us", page.getSupportActionBar().getTitle());
    }

    @Test
    public void anUnknownPageShowsTheServersMessage() throws Exception {
        FragmentContainerActivity page = open(page("no-such-page", "Missing"));
        // The alert shows the portal's message, and the content stays empty rather than holding
        // the error text.
        assertEquals("Page not found", alertMessage());
        assertEquals("", ((TextView) page.findViewById(R.id.txtContent)).getText().toString());
    }
}
