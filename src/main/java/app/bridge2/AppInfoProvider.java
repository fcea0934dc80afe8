/*
 * Supplies the app's version string and its name to callers.
 */
package app.bridge2;

public interface AppInfoProvider {
    String getAppVersion();
    String getAppName();
}
