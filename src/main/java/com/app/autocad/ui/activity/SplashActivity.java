/*
 * Shows a splash screen whose progress bar fills over two seconds, then opens
 * NavigationDrawerActivity and closes itself. Before the timer starts, onCreate prepares the
 * stored download counter on a first run. It also asks Firebase for the instance id and logs the
 * token when it arrives. The timer is kept in a field so onDestroy can cancel it.
 */
package com.app.autocad.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.autocad.R;
import com.app.autocad.constants.Constants;
import com.app.autocad.utility.Utility;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Total splash length in milliseconds, and also the divisor that turns elapsed time into a
     * percentage.
     */
    static final int milliseconds = 2000;
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // A stored count of -1 marks a first run: the counter starts at 0 and the current time is
        // saved under TODAYS_DATE.
        if (Utility.getIntValue(Constants.NOS_OF_DOWNLOAD) == -1) {
            Utility.setValue(Constants.NOS_OF_DOWNLOAD, 0);
            Utility.setValue(Constants.TODAYS_DATE, Utility.getTodaysTime());
        }


        // The token request runs asynchronously and is not awaited. Only success is handled,
        // through a listener tied to this activity.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();
                        Log.e("newToken", newToken);
                    }
                });
        // Binding must happen before the timer starts, because onTick uses progressBar.
        ButterKnife.bind(this);
        // Ticks about every 10 ms across the 2000 ms run.
        timer = new CountDownTimer(milliseconds, 10) {
            public void onTick(long millisUntilFinished) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: 500 ms in, millisUntilFinished is 1500, so (2000 - 1500) * 100
                        // / 2000 = 25 percent.
                        int progress = (int) ((milliseconds - millisUntilFinished) * 100 / milliseconds);
                        progressBar.setProgress(progress);
                    }
                });

            }

            public void onFinish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The last tick may leave the bar below 100, so it is set full before
                        // moving on. finish() stops Back from returning to the splash.
                        progressBar.setProgress(100);
                        Intent intent = new Intent(SplashActivity.this, NavigationDrawerActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left early, the splash no longer opens the next screen.
        timer.cancel();
    }
}
