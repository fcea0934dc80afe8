/*
 * Memberless ClassroomEvent exposed as a single shared INSTANCE.
 */
package com.vallenix.horizon.live.classroom.module;

public final class ClassroomEventObject implements ClassroomEvent {

    public static final ClassroomEventObject INSTANCE = new ClassroomEventObject();

}
