/*
 * Reuses the whole NameDetailActivity screen and changes only which loader fills it, so the
 * entries come from FavoriteDetailLoader, keyed by the word's id.
 */
package com.cyviza.EnglishThesaurusDictionary;

import android.os.Bundle;

import androidx.loader.content.Loader;

import com.cyviza.EnglishThesaurusDictionary.loader.FavoriteDetailLoader;
import com.cyviza.EnglishThesaurusDictionary.model.NameItem;

import java.util.List;

/**
 * The entries screen of a favourite word, listing only its favourite entries.
 */
public class FavoriteDetailActivity extends NameDetailActivity {

    @Override
    public Loader<List<NameItem>> onCreateLoader(int i, Bundle bundle) {
        // getExtras() is null when the intent carries no extras, which would throw here; a missing
        // name_id reads as 0, because Bundle.getInt returns 0 when the key is absent.
        return new FavoriteDetailLoader(this, getIntent().getExtras().getInt("name_id"));
    }
}
