/*
 * Base for the app's loaders. The constructor takes the process-wide ExternalDbOpenHelper, and
 * subclasses supply loadInBackground to query through mDbHelper. onStartLoading always calls
 * forceLoad, so every start queries again and no cached result is delivered first.
 */
package com.cyviza.EnglishThesaurusDictionary.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.cyviza.EnglishThesaurusDictionary.database.ExternalDbOpenHelper;

/**
 * Runs its query on the shared database connection each time it is started, so a screen shows the
 * current rows whenever the user comes back to it.
 */
public abstract class AbstractQueryLoader<T> extends AsyncTaskLoader<T> {
    protected ExternalDbOpenHelper mDbHelper;

    public AbstractQueryLoader(Context context) {
        super(context);
        // getInstance returns the shared helper, which the test support closes and clears between
        // tests.
        mDbHelper = ExternalDbOpenHelper.getInstance(context);
    }

    @Override
    protected void onStartLoading() {
        // There is no check for a result already held or for takeContentChanged, so returning to a
        // screen always costs one query.
        forceLoad();
    }
}
