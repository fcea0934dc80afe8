/*
 * Returns a ViewController, the kind of object ControllerFactory hands out per id.
 */
package app.bridge2;

public interface ViewControllerProvider {
    ViewController getViewController();
}
