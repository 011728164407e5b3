package com.synevik.library;

import android.content.SharedPreferences;

/**
 * The app's stored settings, kept in the given preferences.
 */
public class SettingsStore {

    public SettingsStore(SharedPreferences preferences) {
    }
}
