/*
 * Holds a view model's fully qualified class name in a public, reassignable static string.
 */
package com.vallenix.horizon.live.classroom.viewmodel;

public abstract class DemoClassroomViewModelPath {
    public static String className = "com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomViewModel";
}
