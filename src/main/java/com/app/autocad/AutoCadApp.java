/*
 * Application subclass that at process start stores the application context and a PreferenceData
 * instance in static fields, then starts the mobile ads SDK with the app id resource and Firebase.
 */
package com.app.autocad;

import android.app.Application;
import android.content.Context;

import com.app.autocad.utility.PreferenceData;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

public class AutoCadApp extends Application {

    /**
     * Set in onCreate; read before that it is null.
     */
    public static Context CONTEXT;

    public static PreferenceData preferenceData;


    @Override
    public void onCreate() {
        super.onCreate();
        CONTEXT = getApplicationContext();
        preferenceData = new PreferenceData(this);
        MobileAds.initialize(this,getString(R.string.ad_mob_app_id));
        FirebaseApp.initializeApp(this);
    }
}
