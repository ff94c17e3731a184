/*
 * Shows the words that have at least one favourite entry in a ListView that is the screen's whole
 * content. FavoriteCategoryLoader fills the list through the loader manager, and onLoadFinished
 * builds the adapter on the first result and only swaps its data after that. A tap passes the
 * word's id and title as the name_id and name_title extras to FavoriteDetailActivity.
 */
package com.cyviza.EnglishThesaurusDictionary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.cyviza.EnglishThesaurusDictionary.adapter.FavoriteCategoryAdapter;
import com.cyviza.EnglishThesaurusDictionary.loader.FavoriteCategoryLoader;
import com.cyviza.EnglishThesaurusDictionary.model.NameItem;

import java.util.List;

/**
 * The words that have at least one favourite entry, loaded again each time the screen starts. A
 * tap opens the word's favourite entries.
 */
public class FavoriteCategoryActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<NameItem>> {
    /**
     * Null until the first load finishes, so every use of it before then has to check for null.
     */
    private FavoriteCategoryAdapter adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks can only arrive once the adapter is set, because the list has no rows
                // before that, so adapter is not null here.
                NameItem word = adapter.getItem(position);
                // FavoriteDetailActivity's loader reads name_id; name_title goes with it for the
                // entries screen's header.
                startActivity(new Intent(FavoriteCategoryActivity.this, FavoriteDetailActivity.class)
                        .putExtra("name_id", word.getId()).putExtra("name_title", word.getTitle()));
            }
        });

        // Loader id 0 is this screen's only loader; because AbstractQueryLoader forces a load in
        // onStartLoading, the query runs again every time the screen starts.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<List<NameItem>> onCreateLoader(int id, Bundle args) {
        return new FavoriteCategoryLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<List<NameItem>> loader, List<NameItem> words) {
        // The first result creates and attaches the adapter; later results reuse it through
        // setData.
        if (adapter == null) {
            adapter = new FavoriteCategoryAdapter(this, words);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(words);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<NameItem>> loader) {
        if (adapter != null) {
            // Passes null to the adapter once the loader's data may no longer be used.
            adapter.setData(null);
        }
    }
}
