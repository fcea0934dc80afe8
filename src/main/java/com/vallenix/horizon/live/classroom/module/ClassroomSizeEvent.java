package com.vallenix.horizon.live.classroom.module;

public final class ClassroomSizeEvent implements ClassroomEvent {
    public final int oldRole;
    public final int newRole;

    /**
     * Both values are stored as given; only newRole has a getter.
     */
    public ClassroomSizeEvent(int oldRole, int newRole) {
        this.oldRole = oldRole;
        this.newRole = newRole;
    }

    public final int getNewRole() {
        return newRole;
    }
}
