package app.bridge2;

/**
 * Optional extras of a WebAppConfig; none is read yet.
 */
public interface OptionalDelegate {
}
