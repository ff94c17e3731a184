/*
 * Stand-in for androidx.appcompat's AppCompatActivity, which is not served here: a framework
 * Activity whose support action bar and loader manager hand on to the framework's own.
 */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        // setActionBar stays a framework call here, while the AppCompat method installs its own
        // toolbar-backed action bar.
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public LoaderManager getSupportLoaderManager() {
        // Returns a new wrapper on every call over the framework loader manager, while androidx
        // returns the activity's one LoaderManager.
        return new LoaderManager(getLoaderManager());
    }
}
