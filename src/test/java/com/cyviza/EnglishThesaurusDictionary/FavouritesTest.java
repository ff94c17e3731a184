/*
 * Tests the favourites flow against the real database: the entry checkbox writes fav and shows it
 * again on a new screen, the favourites list holds only words with a favourite entry and updates
 * when the screen is restarted, and a favourite word's screen lists only its favourite entries.
 * The helpers read and set fav directly with SQL, so each test can arrange its data and check it
 * without going through the UI.
 */
package com.cyviza.EnglishThesaurusDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.cyviza.EnglishThesaurusDictionary.model.NameItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

public class FavouritesTest extends AppTestSupport {

    private static long favOf(int entryId) {
        return DatabaseUtils.longForQuery(db(), "SELECT fav FROM dictionary WHERE _id = ?",
                new String[]{String.valueOf(entryId)});
    }

    private static void markFirstEntry(String word, int fav) {
        // Marks the entry with the lowest _id among the dictionary rows joined to the word whose
        // en_title matches.
        db().execSQL("UPDATE dictionary SET fav = ? WHERE _id = (SELECT MIN(d._id) FROM dictionary d"
                + " JOIN words w ON w._id = d.category_id WHERE w.en_title = ?)", new Object[]{fav, word});
    }

    private static ListView screenList(Activity activity) {
        // FavoriteCategoryActivity sets a bare ListView as its content, so the list is the first
        // child of android.R.id.content.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static CheckBox favouriteBox(NameDetailActivity detail, int row) {
        // entryRow binds a fresh row each time, so the box shows the adapter item's current fav.
        return entryRow(detail, row).findViewById(R.id.chkFav);
    }

    @Test
    public void favouriteControlWritesTheEntrysFavAndShowsIt() {
        NameDetailActivity detail = startWord(NameDetailActivity.class, 1, "happy");
        ListView list = detail.findViewById(R.id.duaDetailListView);
        int entryId = ((NameItem) list.getAdapter().getItem(0)).getId();

        // performClick toggles the unchecked box to checked before the listener runs, so the
        // listener stores 1.
        favouriteBox(detail, 0).performClick();
        assertEquals(1, favOf(entryId));
        // A second screen for the same word reads fav back from the database, which proves the
        // value was stored and not only held in memory.
        CheckBox shown = favouriteBox(startWord(NameDetailActivity.class, 1, "happy"), 0);
        assertTrue(shown.isChecked());

        // Clicking the checked box unchecks it, so the listener writes 0.
        shown.performClick();
        assertEquals(0, favOf(entryId));
    }

    @Test
    public void favouritesListsWordsWithAFavouriteEntryAndIsCurrentOnReturn() {
        markFirstEntry("happy", 1);
        markFirstEntry("calm", 1);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_favorites);
        // The favourites menu item is checked by the intent it starts, which the test then uses to
        // start the screen.
        Intent favourites = shadowOf(main).getNextStartedActivity();
        ActivityController<FavoriteCategoryActivity> controller =
                Robolectric.buildActivity(FavoriteCategoryActivity.class, favourites).setup();
        assertEquals(Arrays.asList("calm", "happy"), titles(screenList(controller.get())));

        markFirstEntry("calm", 0);
        // Restarting calls onStart again, which forces the loader to query, so "calm" drops out
        // without the screen being recreated.
        controller.pause().stop().restart().start().resume();
        assertEquals(Collections.singletonList("happy"), titles(screenList(controller.get())));
    }

    @Test
    public void favouriteWordShowsOnlyItsFavouriteEntries() {
        // Marks every entry whose translation starts with "major"; the test expects the first
        // favourite word to have exactly one such entry, titled "adjective: important".
        db().execSQL("UPDATE dictionary SET fav = 1 WHERE en_translation LIKE 'major%'");
        FavoriteCategoryActivity favourites = Robolectric.setupActivity(FavoriteCategoryActivity.class);
        // Taps row 0 through the list's OnItemClickListener, which starts FavoriteDetailActivity
        // with that word's extras.
        screenList(favourites).performItemClick(null, 0, 0);

        Intent intent = shadowOf(favourites).getNextStartedActivity();
        FavoriteDetailActivity detail = Robolectric.buildActivity(FavoriteDetailActivity.class, intent).setup().get();
        assertEquals(Collections.singletonList("adjective: important"),
                titles(detail.findViewById(R.id.duaDetailListView)));
    }
}
