package app.bridge2;

/**
 * Supplies the placeholder shown while a page loads; BaseWebApp reads it, no member is called yet.
 */
public interface PlaceholderDelegate {
}
