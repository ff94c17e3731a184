/*
 * Backs a list of word titles and filters it by prefix against the words table of the shared
 * dictionary database. The filter queries on a worker thread in performFiltering and builds
 * NameItems from the rows. publishResults then replaces mList and records the constraint in
 * mSearchText, which getView reads when it binds each row. getView reuses row views through
 * ViewHolder and sets each title in the bundled font.
 */
package com.cyviza.EnglishThesaurusDictionary.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cyviza.EnglishThesaurusDictionary.R;
import com.cyviza.EnglishThesaurusDictionary.database.ExternalDbOpenHelper;
import com.cyviza.EnglishThesaurusDictionary.model.NameItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListCategoryAdapter extends BaseAdapter implements Filterable {

	private LayoutInflater mInflater;

	private Context mContext;
	
	private List<NameItem> mList;
	Typeface category_font;
	// Last constraint passed to the filter
	private CharSequence mSearchText = "";

	/**
	 * The list reference is kept as given; setData or a finished filter pass replaces it later.
	 */
	public ListCategoryAdapter(Context context, List<NameItem> list) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mList = list;
	}

	public void setData(List<NameItem> list) {
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public Filter getFilter() {
		return new Filter() {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				SQLiteDatabase db = ExternalDbOpenHelper.getInstance(mContext)
						.openDataBase();
				Cursor c = null;
				List<NameItem> list = new ArrayList<>();
				try {
					c = db.query("words", null, "en_title like ?", new
			String[]{constraint+"%"}, null, null, "en_title");
					// All columns are selected, so positions 0, 1 and 2 depend on the column order
					// of the words table.
					if (c != null && c.moveToFirst()) {
						do {
							list.add(new NameItem(c.getInt(0), c
									.getString(1), c.getString(2)));
						} while (c.moveToNext());
					}
				} finally {
					// Only the cursor is closed; the database belongs to the ExternalDbOpenHelper
					// singleton and stays open for other callers.
					if (c != null)
						c.close();
				}

				FilterResults results = new FilterResults();
				results.values = list;
				results.count = list.size();
				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				mSearchText = constraint;
				// When nothing matches, mList becomes empty and the views are invalidated.
				mList = (List<NameItem>) results.values;
				if (results.count > 0) {
					notifyDataSetChanged();

				} else {
					notifyDataSetInvalidated();
				}
			}

		};
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public NameItem getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row's position in the current list, not the database _id, so it changes
		// after each filter pass.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row view is inflated only when none is recycled; its child lookups are cached in a
		// ViewHolder set as the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_category_item, parent,
					false);
			holder = new ViewHolder();
			holder.tvReference = convertView
					.findViewById(R.id.txtReference);
			holder.tvCategoryName = convertView.findViewById(R.id.txtCategoryName);
			// The cast requires the txtReference background to be a GradientDrawable; any other
			// drawable throws ClassCastException here.
			holder.shape = (GradientDrawable) holder.tvReference.getBackground();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final NameItem item = getItem(position);
		if (item != null) {

			// The typeface is read from the app's assets each time a row is bound.
			category_font = Typeface.createFromAsset(mContext.getAssets(),
					"appfonts/Font Style 1.ttf");
			holder.tvCategoryName .setTypeface(category_font);
			holder.tvCategoryName .setText(item.getTitle());
			
			String searchText= mSearchText.toString();
			String title = holder.tvCategoryName .getText().toString();
			// Both strings are lowercased with Locale.US so the comparison follows fixed rules
			// rather than the device's locale, such as Turkish dotted and dotless i.
			int index = title.toLowerCase(Locale.US).indexOf(searchText.toLowerCase(Locale.US));
			
			if (index!= -1) {
				SpannableString wordToSpan = new SpannableString(title);
				
				holder.tvCategoryName.setText(wordToSpan);
			} else {
				holder.tvCategoryName.setText(title);
			}
			
			
		}

		return convertView;
	}



	
	/**
	 * Holds the looked-up views of one row so recycled rows skip findViewById.
	 */
	public static class ViewHolder {

		TextView tvReference, tvCategoryName;
		GradientDrawable shape ;
	}
}
