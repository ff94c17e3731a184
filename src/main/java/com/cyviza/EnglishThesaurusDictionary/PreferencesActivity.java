/*
 * Builds the settings screen from R.xml.preferences on the framework PreferenceActivity.
 */
package com.cyviza.EnglishThesaurusDictionary;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings: the text size of the entries.
 */
public class PreferencesActivity extends PreferenceActivity {
    /**
     * SharedPreferences key that NameDetailAdapter reads with getInt. When no value is stored,
     * DEFAULT_TEXT_SIZE applies: 18, which setTextSize treats as sp.
     */
    public static final String KEY_TEXT_SIZE = "text_size";
    public static final int DEFAULT_TEXT_SIZE = 18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
