/*
 * Counts app launches in the private "apprater" preferences, each appLaunched call being one
 * launch. Once both the launch count and the days since the first launch reach their thresholds,
 * the dialog shows on every launch until a button is pressed. Rate and Never store a flag that
 * stops all further counting and prompts; Later removes the count and the first date, so the wait
 * starts over from the next launch.
 */
package com.app.autocad.utility;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.app.autocad.R;

/**
 * Counts launches and, after enough launches and days since the first one, asks the user to rate
 * the app in its store.
 */
public class AppRater {

    /**
     * Both thresholds must hold together: at least 5 launches and 3 full days since the first one.
     */
    static final int DAYS_UNTIL_PROMPT = 3;
    static final int LAUNCHES_UNTIL_PROMPT = 5;

    private static final String PREFERENCES = "apprater";
    private static final String DONT_SHOW_AGAIN = "dontshowagain";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String DATE_FIRST_LAUNCH = "date_firstlaunch";

    public static void appLaunched(Context context) {
        // A preferences file of its own, apart from PreferenceData's store.
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // After Rate or Never, nothing is counted or shown again.
        if (preferences.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }
        // Counting before the check means the fifth call itself can prompt.
        long launchCount = preferences.getLong(LAUNCH_COUNT, 0) + 1;
        long firstLaunch = preferences.getLong(DATE_FIRST_LAUNCH, 0);
        // 0 is the unset default, so the first call records the current time and later calls keep
        // it.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        // Both values are written on every launch; apply changes memory at once and disk in the
        // background.
        preferences.edit().putLong(LAUNCH_COUNT, launchCount).putLong(DATE_FIRST_LAUNCH, firstLaunch).apply();

        // 3 * 24L * 60 * 60 * 1000 is 259,200,000 ms; the L makes the product long, so a day count
        // above 24 would not overflow int. A fifth launch on day 2 shows nothing, and the dialog
        // first appears on a launch after 72 hours.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showRateDialog(context, preferences);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences preferences) {
        String appName = context.getString(R.string.app_name);
        // The dialog is cancelable by default; leaving it with Back runs no button, so the
        // counters stay and it returns on the next launch.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.rate_title, appName))
                .setMessage(context.getString(R.string.rate_message, appName))
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is stored before the store is opened, so a device without a
                        // store app is not asked again either.
                        preferences.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            // No store on this device.
                        }
                    }
                })
                .setNeutralButton(R.string.rate_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new round: the launches and days are counted again from now.
                        preferences.edit().remove(LAUNCH_COUNT).remove(DATE_FIRST_LAUNCH).apply();
                    }
                })
                .setNegativeButton(R.string.rate_never, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Never sets the same flag as Rate, without opening anything.
                        preferences.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                    }
                })
                .show();
    }
}
