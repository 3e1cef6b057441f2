/*
 * Handles Firebase Cloud Messaging events. A new registration token is saved to app preferences.
 * Each data message becomes a system notification whose tap opens NavigationDrawerActivity, with
 * the message title and description passed as extras. A static counter supplies notification ids,
 * so successive messages do not replace each other.
 */
package com.app.autocad.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.app.autocad.AutoCadApp;
import com.app.autocad.R;
import com.app.autocad.constants.Constants;
import com.app.autocad.ui.activity.NavigationDrawerActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Shared by all instances and bumped twice per data message: once on receipt, then as the
     * notification id. Starting from 0, the first message gets id 1 and the second id 3. A message
     * without data bumps it only once.
     */
    public static int number = 0;
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e(TAG, "NewToken: " + s);
        storeRegIdInPref(s);
    }

    private void storeRegIdInPref(String refreshedToken) {
        AutoCadApp.preferenceData.setValue(Constants.FIREBASE_DEVICE_TOKEN, refreshedToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "FROM:" + remoteMessage.getFrom());
        Log.d("NOTIFICATION", "" + number);
        number++;

        // Only data payloads produce a notification; a message with an empty data map is logged
        // and counted but shows nothing.
        if (remoteMessage.getData().size() > 0) {

            String desc = remoteMessage.getData().get("description");
            //Show dialog or notification
            String showDialogFlag = "0";
            String title = remoteMessage.getData().get("title");
            // A "~dialog~" marker is removed from the title and adds the "show" extra; other
            // messages, and those without a title, carry no "show" extra.
            if (title != null && title.contains("~dialog~")) {
                title = title.replace("~dialog~", "");
                showDialogFlag = "1";
            }

            //Calling method to generate notification
            Intent intent;
            if (showDialogFlag.equals("1")) {
                intent = new Intent(this, NavigationDrawerActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("body", desc);
                intent.putExtra("show", true);
            } else {
                intent = new Intent(this, NavigationDrawerActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("body", desc);
            }


            // Brings an existing NavigationDrawerActivity to the top of its task, clearing the
            // activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showNotificationMessage(this, title, desc, remoteMessage.getSentTime(), intent);
        }
    }

    private void showNotificationMessage(Context context, String title, String desc, long sentTime, Intent intent) {
        String channelId = "autocadfiles-01";
        NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. The channel is created on every message, and creating
        // an existing channel id again leaves its importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "autocadfiles";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            notifManager.createNotificationChannel(mChannel);

        }

        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setContentTitle(title)
                .setContentText(desc)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(desc))
                .setSound(alarmSound)
                .setAutoCancel(true)
                .setWhen(sentTime)
                .setContentIntent(pendingIntent);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // Each PendingIntent gets a random request code so that, in most cases, it differs from
        // earlier ones and FLAG_UPDATE_CURRENT does not overwrite the extras of notifications
        // still showing.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
                new Random().nextInt(),
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        // The content intent set last wins, so a tap launches the task-stack PendingIntent.
        notificationBuilder.setContentIntent(resultPendingIntent);
        // Distinct ids keep each message as its own notification; the post-increment uses the
        // value left by the earlier increment.
        notifManager.notify(number++, notificationBuilder.build());


    }
}
