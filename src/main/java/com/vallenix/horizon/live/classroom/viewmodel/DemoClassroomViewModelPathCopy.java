/*
 * Stores a fully qualified view model class name in a public static field that callers may
 * reassign.
 */
package com.vallenix.horizon.live.classroom.viewmodel;

public abstract class DemoClassroomViewModelPathCopy {
    public static String className = "com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomViewModel";
}
