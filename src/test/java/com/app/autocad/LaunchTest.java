/*
 * Checks the splash screen's timing and the rate prompt that the main screen shows at launch. The
 * splash test advances the main looper in two slices, so it can see the progress about half way
 * and then the hand-off after 2 s. The rate tests seed the apprater shared preferences with a
 * launch count and a first-launch time through launchedBefore. They then open the main screen with
 * launchDrawer and read the latest dialog from ShadowAlertDialog.
 */
package com.app.autocad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;

import com.app.autocad.constants.Constants;
import com.app.autocad.ui.activity.NavigationDrawerActivity;
import com.app.autocad.ui.activity.SplashActivity;
import com.app.autocad.utility.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends PortalTest {

    @Test
    public void splashShowsProgressThenOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Once the splash is created, the day's download count is 0 and today's date is stored.
        assertEquals(0, Utility.getIntValue(Constants.NOS_OF_DOWNLOAD));
        assertEquals(Utility.getTodaysTime(), Utility.getStringValue(Constants.TODAYS_DATE));

        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        ProgressBar progressBar = splash.findViewById(R.id.progressBar);
        // After 1000 ms of looper time the bar reads between 45 and 99, and the splash is still
        // open.
        assertTrue(progressBar.getProgress() >= 45 && progressBar.getProgress() < 100);
        assertFalse(splash.isFinishing());

        // A further 1100 ms, 2100 ms in all, passes the splash delay: the bar is full, the main
        // screen has been started and the splash is finishing.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(100, progressBar.getProgress());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NavigationDrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * The day count is scaled to milliseconds in long arithmetic (24L), so large day counts cannot
     * overflow an int. For example, 3 days gives 259,200,000 ms before now.
     */
    private static void launchedBefore(int launches, int daysAgo) {
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("launch_count", launches)
                .putLong("date_firstlaunch", System.currentTimeMillis() - daysAgo * 24L * 60 * 60 * 1000)
                .apply();
    }

    @Test
    public void theRatePromptAppearsAfterEnoughLaunchesAndDays() throws Exception {
        // Four earlier launches and a first launch three days ago are enough for the prompt to
        // appear on this launch.
        launchedBefore(4, 3);
        NavigationDrawerActivity activity = launchDrawer(null).get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate CAD Drawings", String.valueOf(shadowOf(dialog).getTitle()));

        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The positive button opens the store page for the app's package.
        assertEquals(Uri.parse("market://details?id=com.app.autocad"), store.getData());
    }

    @Test
    public void theRatePromptWaitsAndLaterStartsANewRound() throws Exception {
        // Two days is too few even with enough launches, so no dialog is shown.
        launchedBefore(4, 2);
        launchDrawer(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        launchedBefore(9, 5);
        launchDrawer(null);
        // The neutral button is chosen on the prompt for 9 launches over 5 days. reset clears the
        // recorded dialog, so the null check below only sees a dialog from the next launch, and
        // there is none.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL));
        ShadowAlertDialog.reset();
        launchDrawer(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noThanksStopsTheRatePromptForGood() throws Exception {
        launchedBefore(9, 5);
        launchDrawer(null);
        // After the negative button, no prompt appears even at 20 launches over 30 days.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        ShadowAlertDialog.reset();
        launchedBefore(20, 30);
        launchDrawer(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
