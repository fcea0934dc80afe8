/*
 * Holds a semester's numeric id and its raw type string, parsing the string into a SemesterType on
 * every read and turning it into a localized season label for display.
 */
package com.bramenia.tutor.model.common.lesson;

import com.zensazo.android.common.data.BaseData;
import com.bramenia.android.common.util.ResourceUtils;

import com.vallenix.horizon.R;

/**
 * 课程的学期
 */
public class LessonSemester extends BaseData {
    private int id;
    private String type;

    public int getId() {
        return id;
    }

    public SemesterType getType() {
        return SemesterType.fromValue(type);
    }

    /**
     * The isMiniProgramView flag picks the tutor_system_ resource variant instead of the plain
     * tutor_ one; any type that maps to none of the four seasons yields the empty string.
     */
    public String getTypeString(boolean isMiniProgramView) {
        SemesterType semesterType = SemesterType.fromValue(type);
        String typeString = "";
        if (semesterType == SemesterType.SPRING) {
            typeString = ResourceUtils.getString(isMiniProgramView ? R.string.tutor_system_lesson_semester_spring : R.string.tutor_lesson_semester_spring);
        } else if (semesterType == SemesterType.SUMMER) {
            typeString = ResourceUtils.getString(isMiniProgramView ? R.string.tutor_system_lesson_semester_summer : R.string.tutor_lesson_semester_summer);
        } else if (semesterType == SemesterType.AUTUMN) {
            typeString = ResourceUtils.getString(isMiniProgramView ? R.string.tutor_system_lesson_semester_autumn : R.string.tutor_lesson_semester_autumn);
        } else if (semesterType == SemesterType.WINTER) {
            typeString = ResourceUtils.getString(isMiniProgramView ? R.string.tutor_system_lesson_semester_winter : R.string.tutor_lesson_semester_winter);
        }

        return typeString;
    }

}
