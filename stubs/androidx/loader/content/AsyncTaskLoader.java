/*
 * Stand-in for androidx.loader's AsyncTaskLoader, which is not served here: the framework's.
 */
package androidx.loader.content;

import android.content.Context;

/**
 * Derives from the framework AsyncTaskLoader, unlike androidx's, which extends androidx's own
 * Loader class.
 */
public abstract class AsyncTaskLoader<D> extends android.content.AsyncTaskLoader<D> implements Loader<D> {

    public AsyncTaskLoader(Context context) {
        super(context);
    }
}
