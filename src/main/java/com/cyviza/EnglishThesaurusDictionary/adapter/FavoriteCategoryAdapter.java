/*
 * A list adapter that shows NameItem titles in list_category_item rows and reuses row views
 * through a ViewHolder stored in each row's tag. setData swaps in a new list and refreshes the
 * ListView. Each bind sets the title in a font loaded from the app's assets and checks whether it
 * contains mSearchText, ignoring case.
 */
package com.cyviza.EnglishThesaurusDictionary.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyviza.EnglishThesaurusDictionary.R;
import com.cyviza.EnglishThesaurusDictionary.model.NameItem;

import java.util.List;
import java.util.Locale;

public class FavoriteCategoryAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<NameItem> mList;
    private Context mContext;

    /**
     * The text that titles are matched against when rows are bound.
     */
    private CharSequence mSearchText = "";

    Typeface category_font;


 /**
  * Caches a row's child views. shape is the reference view's background cast to GradientDrawable,
  * so the layout must give it a shape drawable or inflation throws ClassCastException.
  */
 public static class ViewHolder {
        TextView tvReference;
        TextView tvCategoryName;
        GradientDrawable shape;
    }

    public FavoriteCategoryAdapter(Context c, List<NameItem> list) {
        mContext = c;
        mInflater = LayoutInflater.from(c);
        mList = list;
    }

    public void setData(List<NameItem> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, which is how setData(null) clears the view.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public NameItem getItem(int position) {
        // There is no bounds or null check, so callers must pass a position below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable across setData calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Holder pattern implementation
        ViewHolder holder;


        if (view == null) {
            view = mInflater.inflate(R.layout.list_category_item, viewGroup, false);
            holder = new ViewHolder();
            holder.tvReference = view.findViewById(R.id.txtReference);
            holder.tvCategoryName = view.findViewById(R.id.txtCategoryName);
            holder.shape = (GradientDrawable) holder.tvReference.getBackground();
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        NameItem result = getItem(i);
        if (result != null) {

            // The Typeface is created from assets again on every bind, not cached.
            category_font = Typeface.createFromAsset(mContext.getAssets(), "appfonts/Font Style 1.ttf");

            holder.tvCategoryName.setTypeface(category_font);

            holder.tvCategoryName.setText(result.getTitle());

            // Check whether the title contains the search string
            String searchText = mSearchText.toString();

            String title = holder.tvCategoryName.getText().toString();
            // Both sides are lowercased with Locale.US, so the match ignores case, and -1 means
            // the title does not contain the text.
            int index = title.toLowerCase(Locale.US).indexOf(searchText.toLowerCase(Locale.US));

            if (index != -1) {
                SpannableString spanText = new SpannableString(title);
                holder.tvCategoryName.setText(spanText);
            } else
                holder.tvCategoryName.setText(title);
        }


        return view;
    }
}
