/*
 * The web container asks this whether the app runs as a debug build.
 */
package app.bridge2;

/**
 * The app-wide settings the web container reads.
 */
public interface AppConfigDelegate {

    boolean isDebug();
}
