/*
 * Keeps one click counter for the whole process, because Android creates a single Application
 * instance. Callers read the counter, compare it with the threshold and write it back through the
 * setter.
 */
package com.cyviza.EnglishThesaurusDictionary;

import android.app.Application;

/**
 * Holds the click counter that every activity shares, and the count at which an interstitial is
 * shown.
 */
public class MyApplication extends Application {
    /**
     * Held only in memory, so it starts again at 0 with every new process.
     */
    private int clickCounter = 0;
    /**
     * With 3 here, the tests expect the counter to read 1, 2 and 3 after the first three counted
     * clicks and 0 after the fourth.
     */
    private final int clickThreshold = 3;

    public int getClickCounter() {
        return clickCounter;
    }

    public void setClickCounter(int clickCounter) {
        this.clickCounter = clickCounter;
    }

    public int getClickThreshold() {
        return clickThreshold;
    }
}
