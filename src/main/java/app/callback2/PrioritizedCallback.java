/*
 * Combines page and event callbacks, adding a string tag and priority.
 */
package app.callback2;

public interface PrioritizedCallback extends PageCallback, EventHandler {
    String tag();

    float priority();
}
