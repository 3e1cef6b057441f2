/*
 * Drives the filter screens from the main list and checks that a chosen file type or sub category
 * narrows the list and shows up as a chip. The field main holds the list's controller across
 * steps. openFilter pauses and stops that controller before building the filter activity from the
 * intent the list started. returnToList restarts and resumes it once the filter has finished, so
 * the list loads again with the stored choice. Choices pass between the screens through values
 * Utility stores under Constants keys.
 */
package com.app.autocad;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.autocad.constants.Constants;
import com.app.autocad.ui.activity.FragmentContainerActivity;
import com.app.autocad.ui.activity.NavigationDrawerActivity;
import com.app.autocad.ui.fragment.FilterFragment;
import com.app.autocad.utility.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FilterTest extends PortalTest {

    /**
     * Set by each test through launchDrawer before it calls openFilter or returnToList, both of
     * which use it.
     */
    private ActivityController<NavigationDrawerActivity> main;

    /**
     * Opens the filter screen the main screen asks for, with the portal's filters shown.
     */
    private FragmentContainerActivity openFilter(Intent intent) throws Exception {
        // The list is paused and stopped first, as when another activity covers it, so the later
        // restart and resume run its return path.
        main.pause().stop();
        FragmentContainerActivity filter = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        RecyclerView categories = filter.findViewById(R.id.recyclerViewCategory);
        // Three category rows mean the portal's filter answer has been shown.
        waitFor(() -> rows(categories) == 3);
        return filter;
    }

    /**
     * Back on the main screen after the filter screen finished.
     */
    private RecyclerView returnToList(FragmentContainerActivity filter, int expectedRows) throws Exception {
        // Apply has to finish the filter activity; only after that is the list brought back.
        assertTrue(filter.isFinishing());
        main.restart().start().resume();
        RecyclerView list = main.get().findViewById(R.id.recyclerView);
        // Waits for the reloaded list to reach the expected size, for example 3 cards once PDF is
        // chosen.
        waitFor(() -> rows(list) == expectedRows);
        return list;
    }

    /**
     * Reads one chip's label, laying the row out first through row.
     */
    private static String chip(RecyclerView chips, int position) {
        return ((TextView) row(chips, position).findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void aFileTypeFromTheFilterButtonNarrowsTheList() throws Exception {
        main = launchDrawer(null);
        tap(main.get().findViewById(R.id.relFilter));
        FragmentContainerActivity filter = openFilter(shadowOf(main.get()).getNextStartedActivity());
        assertEquals("Filter", filter.getSupportActionBar().getTitle());
        RecyclerView fileTypes = filter.findViewById(R.id.recyclerFileType);
        assertEquals(4, rows(fileTypes));
        // The fetched filters are also stored as one string under Constants.FILTER, and it
        // includes the category names.
        assertTrue(Utility.getStringValue(Constants.FILTER).contains("Architecture"));

        // Taps the third file type, at position 2. The checks below show it is PDF, both in the
        // cards and on the chip.
        tap(row(fileTypes, 2));
        assertTrue(((RadioButton) row(fileTypes, 2).findViewById(R.id.radio)).isChecked());
        tap(filter.findViewById(R.id.txtApply));
        RecyclerView list = returnToList(filter, 3);
        // Each of the three remaining cards names PDF in bold in its description markup.
        for (int i = 0; i < 3; i++) {
            assertTrue(products(list).get(i).getDescription().contains("<b>PDF</b>"));
        }
        RecyclerView chips = main.get().findViewById(R.id.recyclerViewFilter);
        assertEquals(1, rows(chips));
        assertEquals("PDF", chip(chips, 0));
    }

    @Test
    public void applyWithNothingLoadedClosesTheScreen() throws Exception {
        // With no active network, the filter screen shows the connection alert instead of loading.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("param", FilterFragment.class.getSimpleName());
        FragmentContainerActivity filter = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        assertEquals("Internet connection is not available.", alertMessage());
        // Apply still closes the screen when nothing was loaded, and it leaves FILE_TYPE empty.
        tap(filter.findViewById(R.id.txtApply));
        assertTrue(filter.isFinishing());
        assertEquals("", Utility.getStringValue(Constants.FILE_TYPE));
    }

    @Test
    public void aSubCategoryFromTheDrawerNarrowsTheList() throws Exception {
        main = launchDrawer(null);
        ((NavigationView) main.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_category, 0);
        FragmentContainerActivity filter = openFilter(shadowOf(main.get()).getNextStartedActivity());
        // Tapping the second category swaps in the fragment tagged SubCategoryFilterFragment and
        // retitles the toolbar.
        tap(row((RecyclerView) filter.findViewById(R.id.recyclerViewCategory), 1));
        assertEquals("Sub Category", filter.getSupportActionBar().getTitle());

        // The sub category fragment uses the same view id as the category list, so the lookup is
        // made inside that fragment's view rather than the activity's.
        RecyclerView subCategories = filter.getSupportFragmentManager().findFragmentByTag("SubCategoryFilterFragment")
                .getView().findViewById(R.id.recyclerViewCategory);
        assertEquals(2, rows(subCategories));
        tap(row(subCategories, 0));
        // The fragment's own Apply button is used, again found in its view.
        tap(filter.getSupportFragmentManager().findFragmentByTag("SubCategoryFilterFragment").getView().findViewById(R.id.txtApply));
        RecyclerView list = returnToList(filter, 3);
        assertEquals("Spur Gear Assembly", products(list).get(0).getWorkTitle());
        RecyclerView chips = main.get().findViewById(R.id.recyclerViewFilter);
        assertEquals("Gears", chip(chips, 0));
        // Choosing the first sub category stores 2 under CATEGORY_ID and shows Gears as the only
        // chip checked.
        assertEquals(2, Utility.getIntValue(Constants.CATEGORY_ID));
    }
}
