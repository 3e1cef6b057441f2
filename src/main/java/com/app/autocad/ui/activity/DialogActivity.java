/*
 * Shows a non-cancelable alert whose title and message come from the starting intent's "title" and
 * "body" extras, and finishes the activity once OK is tapped.
 */
package com.app.autocad.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.app.autocad.R;

public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(R.drawable.ic_notification_logo);
        // Back and outside taps cannot dismiss the dialog, so tapping OK is the only way to end
        // this activity.
        builder.setCancelable(false);
        builder.setTitle(getIntent().getStringExtra("title"));
        builder.setMessage(getIntent().getStringExtra("body"));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Finishing removes the activity along with the dialog, so nothing else stays on
                // screen.
                finish();
            }
        });

        builder.create().show();
    }
}
