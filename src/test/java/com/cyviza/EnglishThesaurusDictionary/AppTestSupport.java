/*
 * Base of the Robolectric tests. Before each test it makes AsyncTask work run inline, so a
 * loader's query runs inside the lifecycle step that starts it. After each test it closes the
 * shared database helper and clears its static instance, so the next test opens the database as a
 * fresh process would. The helpers start screens with the name_id and name_title extras, bind
 * fresh list rows, and read list titles after idling the main looper.
 */
package com.cyviza.EnglishThesaurusDictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyviza.EnglishThesaurusDictionary.database.ExternalDbOpenHelper;
import com.cyviza.EnglishThesaurusDictionary.model.NameItem;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs each test as a new install of the app, with loaders finishing inside the step that starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    @Before
    public void runLoadersInline() {
        // Only the background half runs inline; the result still goes through the main looper,
        // which titles() idles before it reads the list.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void closeDatabase() throws Exception {
        // Runs even when a test fails, so no open connection carries over to the next test.
        restartApp();
    }

    /** Drops the app's shared connection, as a new process would start without it. */
    static void restartApp() throws Exception {
        // Reaches the private static sInstance by reflection; if that field is renamed, every test
        // fails here.
        Field instance = ExternalDbOpenHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        ExternalDbOpenHelper helper = (ExternalDbOpenHelper) instance.get(null);
        if (helper != null) {
            // Closes the helper before clearing the field, so its connection is not left open.
            helper.close();
        }
        instance.set(null, null);
    }

    static SQLiteDatabase db() {
        // If restartApp has just cleared the helper, this call opens the database again.
        return ExternalDbOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getDb();
    }

    static Intent wordIntent(Class<? extends Activity> activity, int id, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), activity)
                .putExtra("name_id", id).putExtra("name_title", title);
    }

    static <T extends Activity> T startWord(Class<T> activity, int id, String title) {
        // setup() runs create, start, postCreate, resume and visible, and with the inline executor
        // the loaders have queried by the time it returns.
        return Robolectric.buildActivity(activity, wordIntent(activity, id, title)).setup().get();
    }

    /** A freshly bound row of an entries screen. */
    static View entryRow(NameDetailActivity detail, int row) {
        ListView list = detail.findViewById(R.id.duaDetailListView);
        // A null convertView forces a new inflate and bind, so the row shows the current
        // preferences and fav values, not a recycled view.
        return list.getAdapter().getView(row, null, list);
    }

    static List<String> titles(ListView list) {
        // Delivers pending loader results and filter publishes before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        // A list with no adapter yet gives an empty list of titles.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            titles.add(((NameItem) adapter.getItem(i)).getTitle());
        }
        return titles;
    }
}
