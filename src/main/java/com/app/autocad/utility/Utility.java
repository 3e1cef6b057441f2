/*
 * Static helpers over the app-wide AutoCadApp.preferenceData, which must exist before any stored
 * value is read or written, plus alert and progress dialogs, filter chips and the download flow. A
 * direct or mailed download first passes canDownload, which needs a connection and keeps a per-day
 * counter in preferences, then posts downloadproductfile. Only when handleResponse accepts the
 * answer does onDownloaded raise the drawing's count, mark it downloaded and bump the daily
 * counter. One static progress dialog is shared by every caller.
 */
package com.app.autocad.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.util.Patterns;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.autocad.AutoCadApp;
import com.app.autocad.R;
import com.app.autocad.adapter.ProjectAdapter;
import com.app.autocad.constants.Constants;
import com.app.autocad.modal.ClsCommonResponse;
import com.app.autocad.modal.ClsFilter;
import com.app.autocad.modal.project.Product;
import com.app.autocad.network.RetrofitInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared helpers: the stored values, alerts and progress, the filter chips, and the download,
 * e-mail and device-token requests.
 */
public class Utility implements Constants {

    /**
     * The one dialog showProgress keeps at a time; static so cancelProgress can close it from any
     * screen.
     */
    private static ProgressDialog progressDialog;

    public static void setValue(String key, String value) {
        AutoCadApp.preferenceData.setValue(key, value);
    }

    public static void setValue(String key, int value) {
        AutoCadApp.preferenceData.setValue(key, value);
    }

    /**
     * Passes through to PreferenceData, so an unset key reads as an empty string here and as -1
     * from getIntValue.
     */
    public static String getStringValue(String key) {
        return AutoCadApp.preferenceData.getValueFromKey(key);
    }

    public static int getIntValue(String key) {
        return AutoCadApp.preferenceData.getIntValue(key);
    }

    /**
     * Null and the empty string both count as unset; whitespace does not, so " " is a value.
     */
    public static boolean isValueNull(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Today's date, the day the download counter belongs to.
     */
    public static String getTodaysTime() {
        // Locale.US keeps the digits ASCII whatever the device language, so the string matches any
        // later call on the same day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * This install's id, made on first use and kept.
     */
    public static String getUniqueId() {
        // The first call finds the id unset, makes a random UUID and stores it; later calls, and
        // every request sending DEVICE_ID, reuse that same value.
        String id = getStringValue(DEVICE_ID);
        if (isValueNull(id)) {
            id = UUID.randomUUID().toString();
            setValue(DEVICE_ID, id);
        }
        return id;
    }

    public static boolean isInternetConnectionAvailable(Context context) {
        // getActiveNetworkInfo is null with no active network, which counts as offline, and a
        // network that is present but not connected counts as offline too.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void openAlertDialog(Activity activity, int message) {
        if (activity != null) {
            // Resolves the string resource, then uses the String variant; a null activity is
            // skipped before getString is reached.
            openAlertDialog(activity, activity.getString(message));
        }
    }

    public static void openAlertDialog(Activity activity, String message) {
        // A finishing activity can no longer host a new dialog window, so the alert is dropped
        // instead.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static void showProgress(String message, Activity activity) {
        // Closes any earlier dialog first, since the static field holds only one and an
        // overwritten reference could no longer be dismissed.
        cancelProgress();
        // Indeterminate and not cancelable: the user cannot close it, so each path that shows it
        // has to end in cancelProgress.
        progressDialog = ProgressDialog.show(activity, null, message, true, false);
    }

    public static void cancelProgress() {
        // Dismisses only a dialog that is showing, but clears the field either way so the next
        // showProgress starts fresh.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void hideKeyboard(Activity activity, View view) {
        // A null view has no window token to hide the keyboard from, so nothing is done.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void vibrate(View view) {
        // Uses the view's own haptic feedback, which needs no vibrate permission.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    public static void giveTintEffect(ImageView imageView, int colour) {
        // SRC_IN keeps the image's alpha and replaces its colours, so an icon's shape is painted
        // in the single given colour.
        imageView.setColorFilter(colour, PorterDuff.Mode.SRC_IN);
    }

    /**
     * -1 means no category or sub-category is chosen.
     */
    public static void clearFilter() {
        // Empty names make getFilterList return no chips, and -1 equals what getIntValue returns
        // for an unset id, so a cleared filter and one never set read alike.
        setValue(CATEGORY, "");
        setValue(SUB_CATEGORY, "");
        setValue(FILE_TYPE, "");
        setValue(CATEGORY_ID, -1);
        setValue(SUB_CATEGORY_ID, -1);
    }

    /**
     * The chips of the chosen filters: the sub-category (or else the category), then the file
     * type, each only when set.
     */
    public static ArrayList<ClsFilter> getFilterList() {
        ArrayList<ClsFilter> filters = new ArrayList<>();
        // With SUB_CATEGORY empty and CATEGORY "Doors" the chip reads "Doors"; once SUB_CATEGORY
        // is "Frames", it reads "Frames" instead.
        String category = isValueNull(getStringValue(SUB_CATEGORY)) ? getStringValue(CATEGORY) : getStringValue(SUB_CATEGORY);
        if (!isValueNull(category)) {
            // true marks the category chip; the file type chip below gets false.
            filters.add(new ClsFilter(category, true));
        }
        if (!isValueNull(getStringValue(FILE_TYPE))) {
            filters.add(new ClsFilter(getStringValue(FILE_TYPE), false));
        }
        return filters;
    }

    public static void sendDeviceToken(String token) {
        // A null or empty token is never sent.
        if (isValueNull(token)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(DEVICE_ID, getUniqueId());
        map.put("device_token", token);
        map.put("device_type", ANDROID);
        // The answer is only logged under SEND_TOKEN and no alert is shown either way, so this
        // needs no screen.
        RetrofitInterface.callToMethod().storeDeviceToken(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d(SEND_TOKEN, "token sent: " + response.code());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e(SEND_TOKEN, "token not sent", t);
            }
        });
    }

    public static void downloadFileDirectly(Activity activity, Product product, ProjectAdapter adapter, TextView txtCount) {
        // Passes no download icon, so onDownloaded leaves icons as they are.
        downloadFileDirectly(activity, product, adapter, txtCount, null);
    }

    public static void downloadFileDirectly(final Activity activity, final Product product, final ProjectAdapter adapter, final TextView txtCount, final ImageView imgDownload) {
        // The portal must accept the download before the file is fetched; if canDownload refuses,
        // this callback never runs.
        postDownload(activity, product, null, new Callback<ClsCommonResponse>() {
            @Override
            public void onResponse(Call<ClsCommonResponse> call, Response<ClsCommonResponse> response) {
                // handleResponse has already alerted on an HTTP error, an empty body or a false
                // status, so a null here just stops.
                if (RetrofitInterface.handleResponse(activity, response, null) == null) {
                    return;
                }
                // DownloadManager fetches file_url in the background into the public Downloads
                // folder under the URL's last path segment, so a URL ending in /plan.dwg is saved
                // as Downloads/plan.dwg, with a notification that stays on completion.
                Uri uri = Uri.parse(product.getFileUrl());
                DownloadManager.Request request = new DownloadManager.Request(uri)
                        .setTitle(product.getWorkTitle())
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
                ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                Toast.makeText(activity, R.string.msg_download_started, Toast.LENGTH_SHORT).show();
                // Counters rise once the download is enqueued, not when the file arrives.
                onDownloaded(product, adapter, txtCount, imgDownload);
            }

            @Override
            public void onFailure(Call<ClsCommonResponse> call, Throwable t) {
                // On a network failure or an unreadable answer the throwable's message is shown
                // and no counter changes.
                RetrofitInterface.handleFailerError(activity, t);
            }
        });
    }

    /**
     * Asks for an e-mail address, filled with the stored one, and has the portal mail the file to
     * it. An empty or malformed address is refused and asked for again.
     */
    public static void downloadFileByEmail(final Activity activity, final Product product, final ProjectAdapter adapter, final TextView txtCount) {
        // A fresh field for each dialog, prefilled with the last accepted address, or empty on
        // first use.
        final EditText edtEmail = new EditText(activity);
        edtEmail.setSingleLine(true);
        edtEmail.setText(getStringValue(EMAIL));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.enter_email)
                .setView(edtEmail)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed so spaces around an address do not fail the pattern, which also
                        // refuses an empty field.
                        String email = edtEmail.getText().toString().trim();
                        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            Toast.makeText(activity, R.string.msg_invalid_email, Toast.LENGTH_SHORT).show();
                            // Reopens the dialog; a refused address is not stored, so the new one
                            // again starts from the stored address.
                            downloadFileByEmail(activity, product, adapter, txtCount);
                            return;
                        }
                        // Stored before sending, so the next dialog is prefilled even if the
                        // request then fails.
                        setValue(EMAIL, email);
                        sendFileByEmail(activity, product, adapter, txtCount, email);
                    }
                })
                .show();
    }

    private static void sendFileByEmail(final Activity activity, final Product product, final ProjectAdapter adapter, final TextView txtCount, String email) {
        postDownload(activity, product, email, new Callback<ClsCommonResponse>() {
            @Override
            public void onResponse(Call<ClsCommonResponse> call, Response<ClsCommonResponse> response) {
                // On success the portal's own message is shown and the counts rise; there is no
                // download icon to update here.
                ClsCommonResponse result = (ClsCommonResponse) RetrofitInterface.handleResponse(activity, response, null);
                if (result != null) {
                    openAlertDialog(activity, result.getMessage());
                    onDownloaded(product, adapter, txtCount, null);
                }
            }

            @Override
            public void onFailure(Call<ClsCommonResponse> call, Throwable t) {
                RetrofitInterface.handleFailerError(activity, t);
            }
        });
    }

    /**
     * Posts downloadProductFile, with the address when the portal is to mail the file, unless
     * canDownload refuses.
     */
    private static void postDownload(Activity activity, Product product, String email, Callback<ClsCommonResponse> callback) {
        // canDownload shows its own alert, so the callback is then never called.
        if (!canDownload(activity)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(DEVICE_ID, getUniqueId());
        // The EMAIL key is added only for a mailed download and is absent for a direct one.
        map.put("product_id", product.getId());
        if (email != null) {
            map.put(EMAIL, email);
        }
        RetrofitInterface.callToMethod().downloadproductfile(map).enqueue(callback);
    }

    /**
     * Needs a connection and keeps the daily limit: a new day starts the count again.
     */
    private static boolean canDownload(Activity activity) {
        if (!isInternetConnectionAvailable(activity)) {
            openAlertDialog(activity, R.string.alert_internet_connection_not_available);
            return false;
        }
        // A stored day other than today, including the unset value on first use, resets the
        // counter to 0, which also replaces the -1 that getIntValue returns for an unset counter.
        if (!getTodaysTime().equals(getStringValue(TODAYS_DATE))) {
            setValue(TODAYS_DATE, getTodaysTime());
            setValue(NOS_OF_DOWNLOAD, 0);
        }
        // A count equal to the limit already refuses, so the limit is the number of downloads
        // allowed per day: with a limit of 5, counts 0 to 4 pass and the sixth try is refused.
        if (getIntValue(NOS_OF_DOWNLOAD) >= MAX_DOWNLOAD_LIMIT) {
            openAlertDialog(activity, activity.getString(R.string.msg_download_limit, MAX_DOWNLOAD_LIMIT));
            return false;
        }
        return true;
    }

    private static void onDownloaded(Product product, ProjectAdapter adapter, TextView txtCount, ImageView imgDownload) {
        // A null or empty count is read as 0, so the first download shows "1".
        int count = isValueNull(product.getDownloadCount()) ? 0 : Integer.parseInt(product.getDownloadCount());
        product.setDownloadCount(String.valueOf(count + 1));
        // Changes the Product object in place, so every holder of the same instance sees the new
        // count and flag.
        product.setProjectDownload(true);
        if (txtCount != null) {
            txtCount.setText(product.getDownloadCount());
        }
        if (imgDownload != null) {
            // Only the direct download passes an icon, which switches to the red download
            // drawable.
            imgDownload.setImageResource(R.drawable.ic_download_red);
        }
        // The daily counter rises only here, after the portal's acceptance, and canDownload reads
        // it on the next attempt.
        setValue(NOS_OF_DOWNLOAD, getIntValue(NOS_OF_DOWNLOAD) + 1);
        if (adapter != null) {
            // Redraws every row so the changed Product shows in the list.
            adapter.notifyDataSetChanged();
        }
    }
}
