/*
 * Stand-in for androidx.loader's LoaderManager, which is not served here: hands on to the
 * framework's LoaderManager of the activity.
 */
package androidx.loader.app;

import android.os.Bundle;

import androidx.loader.content.Loader;

/**
 * A plain class with a public constructor, unlike androidx's abstract LoaderManager, which is
 * obtained through LoaderManager.getInstance.
 */
public class LoaderManager {

    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    private final android.app.LoaderManager manager;

    public LoaderManager(android.app.LoaderManager manager) {
        this.manager = manager;
    }

    /**
     * Returns nothing here, while androidx's initLoader returns the Loader it created or reused;
     * restartLoader and destroyLoader are absent as well.
     */
    public <D> void initLoader(int id, Bundle args, final LoaderCallbacks<D> callbacks) {
        manager.initLoader(id, args, new android.app.LoaderManager.LoaderCallbacks<D>() {
            @Override
            public android.content.Loader<D> onCreateLoader(int id, Bundle args) {
                // This unchecked cast holds only because every loader here extends the framework
                // android.content.Loader.
                return (android.content.Loader<D>) callbacks.onCreateLoader(id, args);
            }

            @Override
            public void onLoadFinished(android.content.Loader<D> loader, D data) {
                callbacks.onLoadFinished((Loader<D>) loader, data);
            }

            @Override
            public void onLoaderReset(android.content.Loader<D> loader) {
                callbacks.onLoaderReset((Loader<D>) loader);
            }
        });
    }
}
