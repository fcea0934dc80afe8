/*
 * Declares two callbacks, onEnter and onExit, that take no arguments and return nothing.
 */
package com.vallenix.horizon.live.classroom;

public interface ClassroomLifecycleCallbacks {

  void onEnter();

  void onExit();
}
