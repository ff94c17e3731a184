/*
 * Loads every row of the words table as NameItems with id, title and thumb, sorted by en_title.
 */
package com.cyviza.EnglishThesaurusDictionary.loader;

import android.content.Context;
import android.database.Cursor;

import com.cyviza.EnglishThesaurusDictionary.database.NameDatabaseDetail.NameListTable;
import com.cyviza.EnglishThesaurusDictionary.model.NameItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListCategoryLoader extends AbstractQueryLoader<List<NameItem>> {

    public String groupTitleLanguage;
    public Locale deviceLocale;
    public ListCategoryLoader(Context context) {
        super(context);
    }

    @Override
    public List<NameItem> loadInBackground() {
        final String sortOrder = NameListTable.ENGLISH_TITLE;
        Cursor cursor = null;
        List<NameItem> list = null;
        // The order of this projection fixes the column positions 0, 1 and 2 that the loop reads.
        final String[] querySelect =
                {NameListTable._ID, NameListTable.ENGLISH_TITLE,NameListTable.THUMB};
        try {
            // No selection or arguments are given, so all rows are returned.
            cursor = mDbHelper.getDb().query(NameListTable.TABLE_NAME, querySelect, null,
                    null, null, null, sortOrder);
            // The list is created only when there is a first row, so an empty table yields null.
            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    int id = cursor.getInt(0);
                    String title = cursor.getString(1);
                    String thumb = cursor.getString(2);
                    list.add(new NameItem(id, title, thumb));
                } while (cursor.moveToNext());
            }
        }

        finally {
            // The cursor is closed even if the query or a read throws; the rows have already been
            // copied into the list.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

}
