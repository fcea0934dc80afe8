/*
 * Holds a teacher's profile, with course, grades, labels, subject and price, as public fields. It
 * converts to and from TeacherBasic, which carries the identifying fields (id, nickname, avatar).
 */
package com.bramenia.tutor.model.common.teacher;

import com.zensazo.android.common.data.BaseData;
import com.vallenix.tutor.common.model.IdName;
import com.bramenia.tutor.model.common.Course;

import java.util.List;

@Deprecated
public class Teacher extends BaseData {
    public String avatar;
    private Course course;
    public List<Grade> grades;
    public int id;
    public List<IdName> labels;
    public String nickname;
    public String phase;
    public String phone;
    public double price;
    public IdName subject;

    public static class Grade extends BaseData {
        public int id;
        public String name;
        public int ordinal;
    }

    /**
     * Copies only id, nickname, subject and avatar; grades, labels, phone, price and course stay
     * at their defaults.
     */
    public static Teacher createFrom(TeacherBasic teacherBasic) {
        Teacher teacher = new Teacher();
        teacher.id = teacherBasic.getId();
        teacher.nickname = teacherBasic.getNickname();
        teacher.subject = teacherBasic.getSubject();
        teacher.avatar = teacherBasic.getAvatar();
        return teacher;
    }

    /**
     * Prefers the course name, then the subject name, and yields an empty string rather than null
     * when neither is set.
     */
    public String getCourseName() {
        if (this.course != null) {
            return this.course.getName();
        }
        return this.subject != null ? this.subject.getName() : "";
    }

    public int getId() {
        return this.id;
    }

    public TeacherBasic toTeacherBasic() {
        // Subject is not passed on, so a round trip through createFrom loses it.
        return new TeacherBasic(this.id, this.nickname, this.avatar);
    }
}
