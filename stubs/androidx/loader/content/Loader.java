/*
 * Stand-in for androidx.loader's Loader, which is not served here: the type that the callbacks
 * see. Every loader that implements it is a framework android.content.Loader.
 */
package androidx.loader.content;

/**
 * An empty interface here; in androidx, Loader is a class.
 */
public interface Loader<D> {
}
