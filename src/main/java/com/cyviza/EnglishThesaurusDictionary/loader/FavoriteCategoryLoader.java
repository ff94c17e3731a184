/*
 * Loads the words that have at least one dictionary entry marked as favorite, as id, title and
 * thumb, sorted by title.
 */
package com.cyviza.EnglishThesaurusDictionary.loader;

import android.content.Context;
import android.database.Cursor;

import com.cyviza.EnglishThesaurusDictionary.model.NameItem;

import java.util.ArrayList;
import java.util.List;

public class FavoriteCategoryLoader extends AbstractQueryLoader<List<NameItem>> {

	public FavoriteCategoryLoader(Context context) {
		super(context);
	}

	@Override
	public List<NameItem> loadInBackground() {
		Cursor cursor = null;
		List<NameItem> list = null;
		try {
			// The subquery collects the category_id of every row with fav = 1, and the outer query
			// keeps the words whose _id is in that set. A word with several favorites therefore
			// appears once.
			cursor = mDbHelper.getDb().rawQuery("SELECT _id, en_title, thumb FROM words WHERE _id IN (SELECT category_id FROM dictionary WHERE fav=?) ORDER BY en_title", new String[] { "1" });
			if (cursor != null && cursor.moveToFirst()) {
				list = new ArrayList<>();
				do {
					final int id =cursor.getInt(0);
					final String title = cursor.getString(1);
					final String thumb = cursor.getString(2);
                    list.add(new NameItem(id, title, thumb));
				} while (cursor.moveToNext());
			}
		}

		finally {
			if (cursor != null) {
				cursor.close();
			}

		}
		// With no matching rows the list is never created, so callers get null rather than an
		// empty list.
		return list;
	}
}
