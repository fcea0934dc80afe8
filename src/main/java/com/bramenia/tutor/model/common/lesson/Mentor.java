/*
 * Holds a mentor's profile as deserialized data (name, avatar ids, type, description, school and
 * WeChat contact ids) and can turn itself into a TeacherBasic flagged as a mentor.
 */
package com.bramenia.tutor.model.common.lesson;

import com.zensazo.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;
import com.bramenia.tutor.model.common.teacher.TeacherBasic;

public class Mentor extends BaseData {

    private int id;

    /**
     * The JSON key nickname fills this field, so getName returns the nickname.
     */
    @SerializedName("nickname")
    private String name;

    @Deprecated
    private String avatarId;

    private String teacherAvatarId;

    private String mentorType;
    private String mentorDesc;

    private String school;
    private String shortName;

    private String weixinAccount;
    private String weixinQRCodeImageId;

    public String getMentorDesc() {
        return mentorDesc;
    }

    public String getMentorType() {
        return mentorType;
    }

    public String getName() {
        return name;
    }

    public String getSchool() {
        return school;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTeacherAvatarId() {
        return teacherAvatarId;
    }

    public String getWeixinAccount() {
        return weixinAccount;
    }

    public String getWeixinQRCodeImageId() {
        return weixinQRCodeImageId;
    }

    /**
     * Uses id, name and teacherAvatarId, never the deprecated avatarId, then marks the result as a
     * mentor teacher so callers can tell it from a regular one.
     */
    public TeacherBasic toMentorTeacher() {
        TeacherBasic teacherBasic = new TeacherBasic(id, name, teacherAvatarId);
        teacherBasic.setMentorTeacher(true);
        return teacherBasic;
    }

}
