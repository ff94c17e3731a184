/*
 * Tests the word list and the database copy. The list must hold all 12 words sorted by title.
 * Search must keep titles that start with the typed text. A tap must open the word's entries
 * screen with its id, title and entries, and up must return to MainActivity. A change written to
 * the copied database must survive a simulated restart.
 */
package com.cyviza.EnglishThesaurusDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WordsTest extends AppTestSupport {

    private static ListView wordList(MainActivity activity) {
        return activity.findViewById(R.id.categoryListView);
    }

    /** Types into the search field and waits until the filter has published its result. */
    private static void search(MainActivity activity, String text) throws InterruptedException {
        // The adapter is taken before typing, so the observer is attached to the same adapter that
        // the filter publishes to.
        ListAdapter adapter = wordList(activity).getAdapter();
        AtomicBoolean published = new AtomicBoolean();
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                published.set(true);
            }

            @Override
            public void onInvalidated() {
                published.set(true);
            }
        };
        // The observer is registered before setText, so a publish that comes quickly is not
        // missed.
        adapter.registerDataSetObserver(observer);
        ((EditText) activity.findViewById(R.id.searchText)).setText(text);
        // Allows up to 500 × 10 ms, about 5 seconds. Filter works on its own thread, not through
        // AsyncTask, so the inline executor does not apply to it.
        for (int i = 0; i < 500 && !published.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        adapter.unregisterDataSetObserver(observer);
        // Fails the test if the filter has not published within the wait.
        assertTrue(published.get());
    }

    @Test
    public void wordListShowsEveryWordSortedByTitle() {
        List<String> titles = titles(wordList(Robolectric.setupActivity(MainActivity.class)));

        List<String> sorted = new ArrayList<>(titles);
        // The sorted copy uses String's natural, case-sensitive order, so the loader's order must
        // match it exactly.
        Collections.sort(sorted);
        assertEquals(12, titles.size());
        assertEquals(sorted, titles);
    }

    @Test
    public void searchKeepsTitlesStartingWithTheTextAndUnmatchedTextEmptiesTheList() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        List<String> starting = Arrays.asList("begin", "big", "brave", "bright");

        search(activity, "b");
        assertEquals(starting, titles(wordList(activity)));

        // "bright" contains "rig" but does not start with it, so the list must be empty: the
        // filter matches prefixes, not substrings.
        search(activity, "rig");
        assertEquals(Collections.emptyList(), titles(wordList(activity)));
    }

    @Test
    public void tappingAWordShowsItsIdTitleAndEveryEntryAndUpReturns() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView words = wordList(main);
        // Looks up "big" in the displayed list, so the tap position does not depend on the order
        // of the data.
        int big = titles(words).indexOf("big");
        words.performItemClick(null, big, big);

        NameDetailActivity detail = Robolectric.buildActivity(NameDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The reference view shows the word's id, which the test expects to be 3 for "big".
        assertEquals("3", ((TextView) detail.findViewById(R.id.txtReference_duaDetail)).getText().toString());
        assertEquals("big", ((TextView) detail.findViewById(R.id.dua_detail_autofit_actionbar_title)).getText().toString());
        assertEquals(Arrays.asList("adjective: of great size", "adjective: important", "adjective: older"),
                titles(detail.findViewById(R.id.duaDetailListView)));

        assertTrue(shadowOf(detail).clickMenuItem(android.R.id.home));
        // getParentActivityIntent comes from the parent activity declared for the screen, which
        // must be MainActivity for up to return there.
        assertEquals(MainActivity.class.getName(), detail.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void databaseIsCopiedOnceAndNeverAgain() throws Exception {
        // Writes to the copy of the database in the app's databases folder, not to the packaged
        // file.
        db().execSQL("UPDATE words SET en_title = 'changed' WHERE _id = 1");
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("eng_dict.sqlite3").exists());

        // Drops the helper, as a new process would; if opening the database again copied the
        // packaged file once more, the "changed" title would be lost.
        restartApp();
        Cursor cursor = db().rawQuery("SELECT en_title FROM words WHERE _id = 1", null);
        cursor.moveToFirst();
        assertEquals("changed", cursor.getString(0));
        cursor.close();
    }
}
