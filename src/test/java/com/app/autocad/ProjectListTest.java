/*
 * Exercises the main list of projects: paging, refresh, the drawer lists, search, filter chips,
 * likes, downloads under the daily limit, e-mailing a file, and the alert for a missing
 * connection. launch fills the fields controller, activity and list through launchDrawer. products
 * reads the adapter's own list by reflection, and titles and product are built on it. drawer runs
 * a navigation item and then finds the list view again, so later checks use whichever RecyclerView
 * the screen now shows. Counts such as 6 cards on the first page come from the portal that
 * PortalTest starts.
 */
package com.app.autocad;

import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.autocad.constants.Constants;
import com.app.autocad.modal.project.Product;
import com.app.autocad.notification.MyFirebaseMessagingService;
import com.app.autocad.ui.activity.NavigationDrawerActivity;
import com.app.autocad.utility.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectListTest extends PortalTest {

    private ActivityController<NavigationDrawerActivity> controller;
    private NavigationDrawerActivity activity;
    private RecyclerView list;

    private void launch() throws Exception {
        controller = launchDrawer(null);
        activity = controller.get();
        list = activity.findViewById(R.id.recyclerView);
    }

    /**
     * Collects the title of every row the adapter reports, in adapter order.
     */
    private List<String> titles() throws Exception {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            titles.add(product(i).getWorkTitle());
        }
        return titles;
    }

    private Product product(int position) throws Exception {
        return products(list).get(position);
    }

    private void drawer(int itemId) throws Exception {
        // The toast count taken before the action lets the wait end on a new toast. That covers a
        // result that ends in a toast before any adapter is set.
        int toasts = ShadowToast.shownToastCount();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // One idle pass lets the drawer's action run before the view is looked up again.
        waitFor(() -> true);
        list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null || ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void browsePagesRefreshAndSendTheStoredToken() throws Exception {
        // The token is stored through the messaging service before launch. The wait below shows
        // the list sends it, because the portal records it against this device's unique id.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        launch();
        assertEquals(6, rows(list));
        assertEquals("Modern Villa Floor Plan", ((TextView) row(list, 0).findViewById(R.id.txtTitle)).getText().toString());
        waitFor(() -> "token-1".equals(portal.getDeviceToken(Utility.getUniqueId())));

        // Two scrolls reach the end of the first 6 rows, which loads the next page and grows the
        // list to 12.
        list.scrollBy(0, 300);
        list.scrollBy(0, 600);
        waitFor(() -> rows(list) == 12);
        assertEquals("Steel Wall Bracket", titles().get(8));

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // The private listener is read by reflection and called, which acts as the user's pull
        // gesture; setRefreshing alone does not notify it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Refresh drops the second page, shows the first 6 rows again and stops the spinner.
        waitFor(() -> rows(list) == 6);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void drawerListsShowTheirTitles() throws Exception {
        launch();
        drawer(R.id.nav_popular_project);
        waitFor(() -> rows(list) == 6);
        assertEquals("Popular Projects", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // Popular projects come sorted by download count, highest first. The counts are strings,
        // so each one is parsed and compared with the next.
        for (int i = 1; i < 6; i++) {
            assertTrue(Integer.parseInt(product(i - 1).getDownloadCount()) >= Integer.parseInt(product(i).getDownloadCount()));
        }
        drawer(R.id.nav_my_likes);
        assertEquals("My Likes", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        drawer(R.id.nav_my_downloads);
        assertEquals("My Downloads", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // Nothing has been downloaded in this test, so My Downloads has no rows and shows the
        // no-record toast.
        assertEquals(0, rows(list));
        assertEquals("No matching record found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFromTheKeyboardAndClearIt() throws Exception {
        launch();
        // The second search goes out while the first is still loading, and its answer is shown.
        ((EditText) activity.findViewById(R.id.edtSearch)).setText("villa");
        ((EditText) activity.findViewById(R.id.edtSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((EditText) activity.findViewById(R.id.edtSearch)).setText("gear");
        ((EditText) activity.findViewById(R.id.edtSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the answer for gear is shown: its three titles in portal order, with no trace of
        // the villa search.
        waitFor(() -> rows(list) == 3);
        assertEquals("[Spur Gear Assembly, Worm Gear Drive, Planetary Gearbox]", titles().toString());
        // The cancel icon is visible while a search term is set.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgCancel).getVisibility());

        // Cancel empties the field and loads the unfiltered 6 rows again.
        tap(activity.findViewById(R.id.imgCancel));
        waitFor(() -> rows(list) == 6);
        assertEquals("", ((EditText) activity.findViewById(R.id.edtSearch)).getText().toString());
    }

    @Test
    public void searchWithNoMatchClearsTheList() throws Exception {
        launch();
        ((EditText) activity.findViewById(R.id.edtSearch)).setText("no such drawing");
        ((EditText) activity.findViewById(R.id.edtSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match empties the list instead of keeping the old rows, and it shows
        // the toast.
        waitFor(() -> rows(list) == 0);
        assertEquals("No matching record found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingAChipClearsItsFilterAndReloads() throws Exception {
        launch();
        // What the filter screen stores before the main screen resumes.
        Utility.setValue(Constants.FILE_TYPE, "PDF");
        Utility.setValue(Constants.CATEGORY, "Architecture");
        Utility.setValue(Constants.CATEGORY_ID, 1);
        // Pausing and resuming makes the list read the stored filters again. PDF within
        // Architecture leaves 1 card and 2 chips.
        controller.pause().resume();
        waitFor(() -> rows(list) == 1);
        RecyclerView chips = activity.findViewById(R.id.recyclerViewFilter);
        assertEquals(View.VISIBLE, chips.getVisibility());
        // One chip per stored filter. Position 1 is the file type, since removing it clears
        // FILE_TYPE.
        assertEquals(2, rows(chips));

        // A second tap on the chip being removed is ignored.
        View close = row(chips, 1).findViewById(R.id.imgClose);
        close.performClick();
        tap(close);
        // Without the file type, Architecture alone gives 5 cards, and one chip is left.
        waitFor(() -> rows(list) == 5);
        assertEquals(1, rows(chips));
        assertEquals("", Utility.getStringValue(Constants.FILE_TYPE));
        tap(row(chips, 0).findViewById(R.id.imgClose));
        waitFor(() -> rows(list) == 6);
        // Removing the last chip resets CATEGORY_ID to -1, loads all 6 cards again and hides the
        // chip row.
        assertEquals(-1, Utility.getIntValue(Constants.CATEGORY_ID));
        assertEquals(View.GONE, chips.getVisibility());
    }

    @Test
    public void likeAndUnlikeFromACard() throws Exception {
        launch();
        Product villa = product(0);
        // The like count before the taps, used as the base for the plus-one check.
        int likes = villa.getLikeCount();
        ImageView imgLike = row(list, 0).findViewById(R.id.imgLike);
        // A second tap before the cards are laid out again is ignored.
        imgLike.performClick();
        tap(imgLike);
        // The icon turns red and the count rises by exactly one, even though the icon was clicked
        // twice.
        assertEquals(R.drawable.ic_like_red, shadowOf(imgLike.getDrawable()).getCreatedFromResId());
        assertEquals(String.valueOf(likes + 1), ((TextView) row(list, 0).findViewById(R.id.txtLikeCount)).getText().toString());

        // My Likes then lists only the liked villa, flagged as liked.
        drawer(R.id.nav_my_likes);
        waitFor(() -> rows(list) == 1);
        assertEquals(villa.getWorkTitle(), product(0).getWorkTitle());
        assertTrue(product(0).getProjectLike());

        // Unliking from My Likes resets the icon, and opening My Likes again shows no rows.
        tap(row(list, 0).findViewById(R.id.imgLike));
        assertEquals(R.drawable.ic_like, shadowOf(((ImageView) row(list, 0).findViewById(R.id.imgLike)).getDrawable()).getCreatedFromResId());
        drawer(R.id.nav_my_likes);
        waitFor(() -> rows(list) == 0);
    }

    @Test
    public void downloadFromACardWithinTheDailyLimit() throws Exception {
        launch();
        Product villa = product(0);
        // The download count before the tap; afterwards the card shows this value plus one.
        int count = Integer.parseInt(villa.getDownloadCount());
        tap(row(list, 0).findViewById(R.id.imgDownload));
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The tap queues one DownloadManager request for the product's file URL.
        waitFor(() -> shadowOf(manager).getRequestCount() == 1);
        assertEquals(villa.getFileUrl(), shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        assertEquals(R.drawable.ic_download_red, shadowOf(((ImageView) row(list, 0).findViewById(R.id.imgDownload)).getDrawable()).getCreatedFromResId());
        assertEquals(String.valueOf(count + 1), ((TextView) row(list, 0).findViewById(R.id.txtDownloadCount)).getText().toString());
        // The day's download counter goes from 0 to 1.
        assertEquals(1, Utility.getIntValue(Constants.NOS_OF_DOWNLOAD));

        // The downloaded project then appears alone under My Downloads.
        drawer(R.id.nav_my_downloads);
        waitFor(() -> rows(list) == 1);
        assertEquals(villa.getWorkTitle(), product(0).getWorkTitle());
    }

    @Test
    public void theDailyLimitStopsDownloadsUntilANewDay() throws Exception {
        launch();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Today's date together with a counter at MAX_DOWNLOAD_LIMIT puts the user at the daily
        // limit, which the alert text gives as 20.
        Utility.setValue(Constants.TODAYS_DATE, Utility.getTodaysTime());
        Utility.setValue(Constants.NOS_OF_DOWNLOAD, Constants.MAX_DOWNLOAD_LIMIT);
        tap(row(list, 1).findViewById(R.id.imgDownload));
        assertEquals("You can download at most 20 files a day. Please try again tomorrow.", alertMessage());
        // Giving background work time to run and then idling makes the zero request count below
        // meaningful. The product also stays not downloaded.
        Thread.sleep(200);
        waitFor(() -> true);
        assertEquals(0, shadowOf(manager).getRequestCount());
        assertFalse(product(1).getProjectDownload());

        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // An earlier stored date counts as a new day: the tap then downloads, sets the counter to
        // 1 and stores today's date.
        Utility.setValue(Constants.TODAYS_DATE, "2000-01-01");
        tap(row(list, 1).findViewById(R.id.imgDownload));
        waitFor(() -> shadowOf(manager).getRequestCount() == 1);
        assertEquals(1, Utility.getIntValue(Constants.NOS_OF_DOWNLOAD));
        assertEquals(Utility.getTodaysTime(), Utility.getStringValue(Constants.TODAYS_DATE));
    }

    @Test
    public void emailAFileFromACard() throws Exception {
        launch();
        // The e-mail icon opens a dialog whose view is the address field.
        tap(row(list, 2).findViewById(R.id.imgDownloadEmail));
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("someone@example.com");
        tap(dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        // The confirmation names the address. The address is also stored under EMAIL, and the
        // product is marked as downloaded.
        waitFor(() -> "The file will be e-mailed to someone@example.com.".equals(alertMessage()));
        assertEquals("someone@example.com", Utility.getStringValue(Constants.EMAIL));
        assertTrue(product(2).getProjectDownload());
    }

    @Test
    public void aMalformedAddressIsRefusedAndAskedAgain() throws Exception {
        launch();
        tap(row(list, 2).findViewById(R.id.imgDownloadEmail));
        android.app.AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(first).getView()).setText("not-an-address");
        // A malformed address gives a toast and a new dialog in place of the first. Nothing is
        // stored, and the product stays not downloaded.
        tap(first.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> true);
        assertEquals("Please enter a valid e-mail address.", ShadowToast.getTextOfLatestToast());
        android.app.AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(second != first && second.isShowing());
        assertEquals("", Utility.getStringValue(Constants.EMAIL));
        assertFalse(product(2).getProjectDownload());
    }

    @Test
    public void noConnectionShowsTheAlert() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the list makes no request: no adapter is set, the alert is shown
        // and refreshing stays off.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        waitFor(() -> true);
        assertEquals("Internet connection is not available.", alertMessage());
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }
}
