/*
 * Declares one argument-free method that supplies a string value.
 */
package app.uri;

public interface ValueSupplier {
    String get();
}
