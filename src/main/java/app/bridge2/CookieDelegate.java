/*
 * sync() copies the current user's cookies into the web view's store.
 */
package app.bridge2;

/**
 * Writes the user's cookies into the web view's cookie store.
 */
public interface CookieDelegate {

    void sync();
}
