/*
 * Base for the app's screens: it exposes the Constants values unqualified, and its init() binds
 * annotated views to the layout that subclasses must already have set.
 */
package com.app.autocad.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.app.autocad.constants.Constants;

public class BaseActivity extends AppCompatActivity implements Constants {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void init() {
        ButterKnife.bind(this);
    }
}
