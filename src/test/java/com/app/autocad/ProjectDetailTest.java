/*
 * Opens a project's detail screen from the first card of the main list and checks its header, its
 * related drawings, the like toggle, the download link and the comments page. openDetail launches
 * the list, keeps it in the field main, and taps the first card. It then builds
 * FragmentContainerActivity from the intent that card started and waits until the country line is
 * filled, which marks the detail as loaded. The download and comments links are compared against
 * the base URL of the portal started in PortalTest.
 */
package com.app.autocad;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.autocad.modal.project.Product;
import com.app.autocad.ui.activity.FragmentContainerActivity;
import com.app.autocad.ui.activity.NavigationDrawerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectDetailTest extends PortalTest {

    /**
     * Kept by openDetail so the intent the tapped card started can be read from its shadow.
     */
    private NavigationDrawerActivity main;

    private static String text(FragmentContainerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the first card of the main screen and opens the detail it asks for.
     */
    private FragmentContainerActivity openDetail() throws Exception {
        main = launchDrawer(null).get();
        tap(row((RecyclerView) main.findViewById(R.id.recyclerView), 0));
        FragmentContainerActivity detail = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // An empty country line means the detail answer has not been shown yet.
        waitFor(() -> !text(detail, R.id.txtCountry).isEmpty());
        return detail;
    }

    @Test
    public void aCardOpensItsDetailAndARelatedCardOpensItsOwn() throws Exception {
        FragmentContainerActivity detail = openDetail();
        assertEquals("Modern Villa Floor Plan", detail.getSupportActionBar().getTitle());
        assertEquals("Modern Villa Floor Plan", text(detail, R.id.txtTitle));
        assertTrue(text(detail, R.id.txtDescription).startsWith("A two storey villa"));
        // The country line joins the author's name and the country in the form name (country).
        assertEquals("Ravi Mehta (India)", text(detail, R.id.txtCountry));
        // The progress bar is hidden once the detail is loaded.
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());
        RecyclerView related = detail.findViewById(R.id.recyclerView);
        assertEquals(4, rows(related));

        // A view made again for the same fragment shows the related drawings again.
        FragmentManager fragments = detail.getSupportFragmentManager();
        Fragment fragment = fragments.findFragmentByTag("ProjectDetailFragment");
        // Detaching and then attaching destroys the fragment's view and builds a new one while the
        // fragment object lives on. The related list has to be found again because the old
        // RecyclerView is gone.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        related = detail.findViewById(R.id.recyclerView);
        // A separate variable lets the lambda capture the list, because related is reassigned.
        RecyclerView shown = related;
        waitFor(() -> rows(shown) == 4);

        // Tapping a related card starts the detail fragment again, with that card's Product passed
        // as a serializable extra.
        tap(row(related, 0));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("ProjectDetailFragment", next.getStringExtra("param"));
        assertEquals("Row House Elevation", ((Product) next.getSerializableExtra("param1")).getWorkTitle());
    }

    @Test
    public void likeAndUnlikeFromTheDetailHeader() throws Exception {
        FragmentContainerActivity detail = openDetail();
        // The count shown before the tap is the base for the plus-one check and the check after
        // unliking.
        int likes = Integer.parseInt(text(detail, R.id.txtLikeCount));
        ImageView imgLike = detail.findViewById(R.id.imgLike);
        tap(imgLike);
        assertEquals(R.drawable.ic_like_red, shadowOf(imgLike.getDrawable()).getCreatedFromResId());
        assertEquals(String.valueOf(likes + 1), text(detail, R.id.txtLikeCount));
        // The pause gives the like request time to reach the portal. A freshly launched list then
        // shows the first project as liked, so the portal kept the change.
        Thread.sleep(300);
        assertTrue(products((RecyclerView) launchDrawer(null).get().findViewById(R.id.recyclerView)).get(0).getProjectLike());

        tap(imgLike);
        assertEquals(R.drawable.ic_like, shadowOf(imgLike.getDrawable()).getCreatedFromResId());
        assertEquals(String.valueOf(likes), text(detail, R.id.txtLikeCount));
    }

    @Test
    public void downloadOpensTheBrowserOnTheCadfilesPage() throws Exception {
        FragmentContainerActivity detail = openDetail();
        tap(detail.findViewById(R.id.txtDownload));
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser link is the portal's cadfiles path followed by the project's slug.
        assertEquals(portal.getBaseUrl() + "/cadfiles/modern-villa", browser.getDataString());
    }

    @Test
    public void commentsOpenTheFacebookCommentsPage() throws Exception {
        FragmentContainerActivity detail = openDetail();
        tap(detail.findViewById(R.id.txtFBComments));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        FragmentContainerActivity comments = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        assertEquals("Facebook Comments", comments.getSupportActionBar().getTitle());
        WebView webView = comments.findViewById(R.id.commentsView);
        // The comments page is loaded as HTML data whose data-href is the project's URL on the
        // portal.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data
                .contains("data-href=\"" + portal.getBaseUrl() + "/project/modern-villa\""));

        // The client's onPageFinished is called by hand, to check that finishing a load hides the
        // progress bar.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.facebook.com");
        assertEquals(View.GONE, comments.findViewById(R.id.progressBar).getVisibility());
    }
}
