/*
 * Wraps one private SharedPreferences file, "autocad_preferences", with string and int setters and
 * getters that return fixed defaults for unset keys.
 */
package com.app.autocad.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store in SharedPreferences.
 */
public class PreferenceData {

    private final SharedPreferences preferences;

    public PreferenceData(Context context) {
        preferences = context.getSharedPreferences("autocad_preferences", Context.MODE_PRIVATE);
    }

    public void setValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void setValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * "" when the key is unset.
     */
    public String getValueFromKey(String key) {
        return preferences.getString(key, "");
    }

    /**
     * -1 when the key is unset.
     */
    public int getIntValue(String key) {
        // getInt on a key stored as a String throws ClassCastException, so each key must keep one
        // type.
        return preferences.getInt(key, -1);
    }
}
