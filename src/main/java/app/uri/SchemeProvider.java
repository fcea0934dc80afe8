/*
 * Declares a single method that returns a scheme string.
 */
package app.uri;

public interface SchemeProvider {
    String scheme();
}
