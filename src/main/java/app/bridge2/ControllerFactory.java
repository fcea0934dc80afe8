/*
 * Maps a string id to a provider of a view controller.
 */
package app.bridge2;

public interface ControllerFactory {
    ViewControllerProvider getController(String id);
}
