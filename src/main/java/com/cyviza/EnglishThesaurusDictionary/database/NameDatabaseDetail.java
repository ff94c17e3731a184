/*
 * Holds the database file name, the version and the table and column names that the loaders use.
 * NameDetailTable describes the dictionary entries, and NameListTable describes the words those
 * entries are grouped under.
 */
package com.cyviza.EnglishThesaurusDictionary.database;

import android.provider.BaseColumns;

public class NameDatabaseDetail {

	public static final String DB_NAME = "eng_dict.sqlite3";

	public static final int DB_VERSION = 1;

	public NameDatabaseDetail() {
	}

	public static final class NameDetailTable implements BaseColumns {

		public static final String TABLE_NAME = "dictionary";

		/**
		 * Same value as BaseColumns._ID.
		 */
		public static final String NAME_ID = "_id";

		public static final String TITLE = "title";

		public static final String ENGLISH_TRANSLATION = "en_translation";

		public static final String ENGLISH_REFERENCE = "en_reference";

		/**
		 * Holds the _id of a words row; FavoriteCategoryLoader joins the two tables through this
		 * column.
		 */
		public static final String GROUP_ID = "category_id";

		public static final String FAV = "fav";

	}

	public static final class NameListTable implements BaseColumns {

		public static final String TABLE_NAME = "words";

		public static final String THUMB = "thumb";

		public static final String ENGLISH_TITLE = "en_title";

	}

}
