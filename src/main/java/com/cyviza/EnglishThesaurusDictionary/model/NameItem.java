/*
 * Holds one database row in memory. The three-argument constructor is for a word and leaves fav
 * false and translation and reference null; the six-argument constructor is for a dictionary
 * entry.
 */
package com.cyviza.EnglishThesaurusDictionary.model;

/**
 * One row of words (id, title, thumb) or of dictionary (id, fav, title, translation, reference).
 */
public class NameItem {
    private int id;
    private boolean fav;
    private String title;
    private String translation;
    private String reference;

    public NameItem(int id, String title, String thumb) {
        this.id = id;
        this.title = title;
    }

    /**
     * Sets id and title through the word constructor first, then adds the entry fields.
     */
    public NameItem(int id, boolean fav, String title, String translation, String reference, String thumb) {
        this(id, title, thumb);
        this.fav = fav;
        this.translation = translation;
        this.reference = reference;
    }

    public int getId() {
        return id;
    }

    public boolean isFav() {
        return fav;
    }

    /**
     * Changes only the object in memory; NameDetailAdapter writes the new value to the database
     * itself.
     */
    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public String getTitle() {
        return title;
    }

    public String getTranslation() {
        return translation;
    }

    public String getReference() {
        return reference;
    }
}
