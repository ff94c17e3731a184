/*
 * Launcher screen: ListCategoryLoader fills the word list through the loader manager, and the
 * search field runs the adapter's Filter each time its text changes. onLoadFinished creates the
 * adapter on the first result; on later results it swaps the data and reapplies the current search
 * text. A tap sends the word's id and title as name_id and name_title to NameDetailActivity, and
 * the favourites menu item opens FavoriteCategoryActivity.
 */
package com.cyviza.EnglishThesaurusDictionary;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.cyviza.EnglishThesaurusDictionary.adapter.ListCategoryAdapter;
import com.cyviza.EnglishThesaurusDictionary.loader.ListCategoryLoader;
import com.cyviza.EnglishThesaurusDictionary.model.NameItem;

import java.util.List;

/**
 * The launcher: every word sorted by title, narrowed by the search field above the list. A tap
 * opens the word's entries.
 */
public class MainActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<NameItem>> {
    /**
     * Null until the first load finishes; both the text watcher and onLoadFinished rely on that
     * null check.
     */
    private ListCategoryAdapter adapter;
    private ListView listView;
    private EditText searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        listView = findViewById(R.id.categoryListView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the row's place in the list as the adapter shows it now, so it
                // follows whatever the current search leaves.
                NameItem word = adapter.getItem(position);
                startActivity(new Intent(MainActivity.this, NameDetailActivity.class)
                        .putExtra("name_id", word.getId()).putExtra("name_title", word.getTitle()));
            }
        });

        searchText = findViewById(R.id.searchText);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first load the adapter is null, so text typed at that moment is not
                // filtered here.
                if (adapter != null) {
                    // Filter.filter works on a worker thread and publishes its result on the main
                    // thread later, so the list does not change within this call.
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Loader id 0; the loader queries again on every start of the screen, which is why
        // onLoadFinished can run more than once.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the favourites item is handled here; every other item goes to the superclass, which
        // returns false when it does not handle the item either.
        if (item.getItemId() == R.id.action_favorites) {
            startActivity(new Intent(this, FavoriteCategoryActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<List<NameItem>> onCreateLoader(int id, Bundle args) {
        return new ListCategoryLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<List<NameItem>> loader, List<NameItem> words) {
        if (adapter == null) {
            adapter = new ListCategoryAdapter(this, words);
            listView.setAdapter(adapter);
        } else {
            // The loader runs again each time the screen starts: keep the search that is typed.
            adapter.setData(words);
            adapter.getFilter().filter(searchText.getText());
        }
    }

    @Override
    public void onLoaderReset(Loader<List<NameItem>> loader) {
        // Passes null to the adapter once the loader's data may no longer be used.
        if (adapter != null) {
            adapter.setData(null);
        }
    }
}
