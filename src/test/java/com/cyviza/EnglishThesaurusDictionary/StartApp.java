/*
 * Starts MainActivity under Robolectric and prints the screen title, the number of words and each
 * word's title. It does not extend AppTestSupport, so the loader's query runs on a real background
 * thread and the method has to wait for the list's adapter to appear.
 */
package com.cyviza.EnglishThesaurusDictionary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyviza.EnglishThesaurusDictionary.model.NameItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not part of the test run: starts the app's launcher activity under Robolectric, its host here,
 * and prints the words its first screen lists. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView words = activity.findViewById(R.id.categoryListView);
        // The word list's loader queries on a background thread; its result arrives on the main looper.
        while (words.getAdapter() == null) {
            // The sleep gives the background thread time to finish; idling the main looper then
            // delivers the result that sets the adapter.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListAdapter list = words.getAdapter();
        // Prints the screen title and the word count, followed by one indented line per word
        // title.
        System.out.println(activity.getTitle() + ": " + list.getCount() + " words");
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + ((NameItem) list.getItem(i)).getTitle());
        }
    }
}
