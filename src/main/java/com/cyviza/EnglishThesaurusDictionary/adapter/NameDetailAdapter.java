/*
 * Binds a list of NameItem entries to recycled rows, and looks up the child views once per
 * inflated row through ViewHolder. Each bind reads the text size from the default
 * SharedPreferences, so a size changed in Settings shows as soon as the rows are bound again. The
 * favourite checkbox's click listener copies the checked state into the item, updates the fav
 * column in the shared database and then calls the activity's showInterstitialAd, so the context
 * must be a NameDetailActivity.
 */
package com.cyviza.EnglishThesaurusDictionary.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyviza.EnglishThesaurusDictionary.NameDetailActivity;
import com.cyviza.EnglishThesaurusDictionary.PreferencesActivity;
import com.cyviza.EnglishThesaurusDictionary.R;
import com.cyviza.EnglishThesaurusDictionary.database.ExternalDbOpenHelper;
import com.cyviza.EnglishThesaurusDictionary.database.NameDatabaseDetail.NameDetailTable;
import com.cyviza.EnglishThesaurusDictionary.model.NameItem;

import java.util.List;

/**
 * Lists the dictionary rows of one word in list_detail_item rows, in the text size chosen in
 * Settings. A row's favourite box writes its fav to the database and counts as a click for the
 * interstitial.
 */
public class NameDetailAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<NameItem> mList;

    public NameDetailAdapter(Context context, List<NameItem> list, String title) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    /**
     * notifyDataSetChanged makes the ListView ask for its rows again; null is accepted and shows
     * as an empty list.
     */
    public void setData(List<NameItem> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows, so the ListView never calls getItem on it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public NameItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, not the entry's database id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row: inflate it and store its child views in a ViewHolder
        // tag. A recycled row gets its holder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_detail_item, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.txtTitle);
            holder.tvTranslation = convertView.findViewById(R.id.txtTranslation);
            holder.tvReference = convertView.findViewById(R.id.txtReference);
            holder.cbFav = convertView.findViewById(R.id.chkFav);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NameItem item = getItem(position);
        // Read on every bind rather than once in the constructor, so a new size from Settings
        // takes effect on the next bind without rebuilding the adapter.
        int textSize = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getInt(PreferencesActivity.KEY_TEXT_SIZE, PreferencesActivity.DEFAULT_TEXT_SIZE);
        holder.tvTitle.setText(item.getTitle());
        // The int becomes setTextSize(float), which is in sp, so a stored 30 is 30 sp scaled by
        // the display density.
        holder.tvTitle.setTextSize(textSize);
        holder.tvTranslation.setText(item.getTranslation());
        holder.tvTranslation.setTextSize(textSize);
        holder.tvReference.setText(item.getReference());
        holder.tvReference.setTextSize(textSize);
        // setChecked does not fire an OnClickListener, so restoring a recycled row's state writes
        // nothing to the database.
        holder.cbFav.setChecked(item.isFav());
        // A new listener is set on every bind, so a recycled checkbox always writes for the item
        // it shows now and never for the row it showed before.
        holder.cbFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs, CompoundButton has already toggled the box, so
                // isChecked is the new state.
                item.setFav(((CheckBox) view).isChecked());
                ContentValues values = new ContentValues();
                // The column stores 1 for a favourite and 0 otherwise.
                values.put(NameDetailTable.FAV, item.isFav() ? 1 : 0);
                // The update runs synchronously on the main thread and touches the row whose
                // NameDetailTable.NAME_ID equals the item's id. After the write, the cast of
                // mContext throws ClassCastException unless the adapter was built with a
                // NameDetailActivity.
                ExternalDbOpenHelper.getInstance(mContext).getDb().update(NameDetailTable.TABLE_NAME,
                        values, NameDetailTable.NAME_ID + "=?", new String[]{String.valueOf(item.getId())});
                ((NameDetailActivity) mContext).showInterstitialAd();
            }
        });
        return convertView;
    }

    /**
     * Holds the four child views of one row so that later binds skip findViewById.
     */
    public static class ViewHolder {
        TextView tvTitle, tvTranslation, tvReference;
        CheckBox cbFav;
    }
}
