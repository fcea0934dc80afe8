/*
 * Holds a read-only int id and a name. No setters exist, so a fresh instance reports id 0 and a
 * null name.
 */
package com.vallenix.tutor.common.model;

import com.zensazo.android.common.data.BaseData;

/**
 * A server entity given by its id and display name (labels, subjects, courses).
 */
public class IdName extends BaseData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
