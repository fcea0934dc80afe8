/*
 * Holds one grade record: a numeric id, a name, a name prefix and a phase string that
 * getStudyPhase turns into a StudyPhase. An id of 0 marks an empty grade, and two grades are equal
 * when both id and name match.
 */
package com.bramenia.tutor.infra.model.user;

import androidx.annotation.NonNull;

import com.zensazo.android.common.data.BaseData;

import java.util.Objects;

public class Grade extends BaseData {
    public static final int EMPTY_GRADE_ID = 0;
    private int id;
    private String name;
    private String namePrefix;
    private String phase;

    /**
     * Null, or an id equal to EMPTY_GRADE_ID (0), counts as invalid; any other id counts as valid,
     * whatever the name.
     */
    public static boolean isValid(Grade grade) {
        return (grade == null || grade.id == 0) ? false : true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Grade grade = (Grade) o;
        return this.id == grade.id && Objects.equals(this.name, grade.name);
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getNamePrefix() {
        return this.namePrefix;
    }

    @NonNull
    public StudyPhase getStudyPhase() {
        return StudyPhase.fromValue(this.phase);
    }

    @Override
    public int hashCode() {
        // Uses only id; objects that equals reports as equal share an id, so the two methods stay
        // consistent.
        return this.id;
    }

    public boolean isElementary() {
        return getStudyPhase() == StudyPhase.XIAO_XUE;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setStudyPhase(String phase) {
        this.phase = phase;
    }
}
