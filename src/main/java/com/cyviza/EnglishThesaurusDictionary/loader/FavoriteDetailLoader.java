/*
 * Loads the dictionary entries of one group, fixed at construction, that are marked as favorite,
 * and turns each into a NameItem.
 */
package com.cyviza.EnglishThesaurusDictionary.loader;

import android.content.Context;
import android.database.Cursor;

import com.cyviza.EnglishThesaurusDictionary.database.NameDatabaseDetail.NameDetailTable;
import com.cyviza.EnglishThesaurusDictionary.model.NameItem;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDetailLoader extends AbstractQueryLoader<List<NameItem>> {
	private int mGroup;

	public FavoriteDetailLoader(Context context, int group) {
		super(context);
		mGroup = group;
	}

	@Override
	public List<NameItem> loadInBackground() {
		// The group number is concatenated into the SQL; for group 5 the text is "category_id=5
		// AND fav= 1". Being an int, it can add only digits.
		final String selection = NameDetailTable.GROUP_ID + "=" + mGroup + " AND " + NameDetailTable.FAV+ "= 1";
		Cursor cursor = null;
		try {
			cursor = mDbHelper.getDb()
					.query(NameDetailTable.TABLE_NAME, new String[] { NameDetailTable.NAME_ID, NameDetailTable.FAV, NameDetailTable.TITLE, NameDetailTable.ENGLISH_TRANSLATION, NameDetailTable.ENGLISH_REFERENCE },
							selection, null, null, null, null);
			final List<NameItem> list = new ArrayList<>();
			if (cursor != null && cursor.moveToFirst()) {
				do {
					// The _id is read as text and parsed, so a non-numeric value would throw
					// NumberFormatException.
					final int id = Integer.parseInt(cursor.getString(0));
					// Only a stored 1 counts as favorite; 0, NULL or any other number gives false.
					final boolean fav =  cursor.getInt(1) == 1;
					final String title = cursor.getString(2);
					final String translation = cursor.getString(3);
					final String reference = cursor.getString(4);

					list.add(new NameItem(id, fav, title, translation, reference, ""));
				} while (cursor.moveToNext());
			}
			// An empty list is returned when nothing matches, unlike the category loaders, which
			// return null. The finally block still closes the cursor afterwards.
			return list;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

}
