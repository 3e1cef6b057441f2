/*
 * Tests that a push data message handled by MyFirebaseMessagingService posts a notification whose
 * tap opens NavigationDrawerActivity with the message title as an extra. A title starting with
 * ~dialog~ also sets a show flag, and the drawer then opens an alert showing the rest of the title
 * and the description. A new token is saved under Constants.FIREBASE_DEVICE_TOKEN, and
 * DialogActivity on its own shows its title and body extras in an alert that OK closes.
 */
package com.app.autocad;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.app.autocad.constants.Constants;
import com.app.autocad.notification.MyFirebaseMessagingService;
import com.app.autocad.ui.activity.DialogActivity;
import com.app.autocad.ui.activity.NavigationDrawerActivity;
import com.app.autocad.utility.Utility;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushMessageTest extends PortalTest {

    /**
     * Hands one data message, with the given title and a fixed description, to a freshly set up
     * service. It checks that the first posted notification shows that description as its text,
     * then returns the intent inside the notification's content PendingIntent, so callers can see
     * where a tap would lead without firing it.
     */
    private static Intent notify(String title) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("description", "New drawings this week");
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("portal", data, 1000L));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) needs at least one posted notification; if the message posted none, the test
        // stops here with an index error rather than a failed assertion.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New drawings this week", shadowOf(notification).getContentText().toString());
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aMessagePostsANotificationThatOpensTheMainScreen() {
        Intent intent = notify("Weekly update");
        assertEquals(NavigationDrawerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Weekly update", intent.getStringExtra("title"));
        assertTrue(!intent.hasExtra("show"));

        // A second service instance receives the token; the check reads it back through Utility,
        // so it passes only if onNewToken stores it under that same key.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-2");
        assertEquals("token-2", Utility.getStringValue(Constants.FIREBASE_DEVICE_TOKEN));
    }

    @Test
    public void aMessageWithoutATitleStillPostsItsNotification() {
        // A null title goes into the data map as is; the notification must still post, the title
        // extra reads as null and there is no show flag.
        Intent intent = notify(null);
        assertNull(intent.getStringExtra("title"));
        assertTrue(!intent.hasExtra("show"));
    }

    @Test
    public void aDialogMessageShowsItsDialogOnTheMainScreen() throws Exception {
        // The ~dialog~ prefix must add show=true to the intent, and the dialog title must keep
        // only the text after the prefix, here Notice.
        Intent intent = notify("~dialog~Notice");
        assertTrue(intent.getBooleanExtra("show", false));
        launchDrawer(intent);
        // Moves the main looper's clock 1500 ms ahead so that work the drawer posted with a delay
        // of up to that long runs before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notice", String.valueOf(shadowOf(dialog).getTitle()));
        assertEquals("New drawings this week", alertMessage());
    }

    @Test
    public void dialogActivityShowsTitleAndBodyAndOkClosesIt() {
        // DialogActivity is started straight from title and body extras, with no push message, so
        // the screen is tested alone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class)
                .putExtra("title", "Maintenance").putExtra("body", "Back at noon");
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Maintenance", String.valueOf(shadowOf(dialog).getTitle()));
        assertEquals("Back at noon", alertMessage());

        // Pressing the positive button must leave the activity finishing right after the tap.
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }
}
