/*
 * Holds a teacher's profile: id, nickname, avatar, subject, description, mentor flag, labels and
 * the names of the categories marked favorite. Favorite state is keyed by TeacherCategory.getName,
 * and it can change only when favoriteCategories already exists.
 */
package com.bramenia.tutor.model.common.teacher;

import com.zensazo.android.common.data.BaseData;
import com.bramenia.tutor.model.common.Subject;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class TeacherBasic extends BaseData {
    private int id;
    private String nickname;
    private String avatar;
    private Subject subject;
    private String desc;
    private boolean mentorTeacher;
    private List<TeacherLabel> labels;
    private Set<String> favoriteCategories;
    private static final long serialVersionUID = -4145446840781796952L;

    public TeacherBasic() {}

    public TeacherBasic(int id, String nickname, String avatar) {
        this.id = id;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public List<TeacherLabel> getLabels() {
        // A null list yields a fresh, empty LinkedList that is not stored, so adding to it does
        // not change the teacher.
        return labels == null ? new LinkedList<>() : labels;
    }

    public String getNickname() {
        return nickname;
    }

    public Subject getSubject() {
        return subject;
    }

    public boolean isFavorite(TeacherCategory category) {
        // Returns false when no set exists. Once a set exists, category must be non-null because
        // getName is called on it.
        return favoriteCategories != null && favoriteCategories.contains(category.getName());
    }

    public boolean isMentorTeacher() {
        return mentorTeacher;
    }

    public void setFavorite(TeacherCategory category, boolean isFavorite) {
        // With no set, marking or unmarking is silently ignored, and no set is created here.
        if (favoriteCategories == null) {
            return;
        }

        if (isFavorite) {
            favoriteCategories.add(category.getName());
        } else {
            favoriteCategories.remove(category.getName());
        }
    }

    public void setMentorTeacher(boolean mentorTeacher) {
        this.mentorTeacher = mentorTeacher;
    }
}
