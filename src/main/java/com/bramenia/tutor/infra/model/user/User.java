/*
 * Holds a user's profile fields, filled from JSON by Gson where @SerializedName maps the keys, and
 * keeps one school for each study phase, chosen by the studyPhase string. setGrade and
 * updateSchool keep studyPhase in step with the grade or school just set, and getSchool reads the
 * school for the current phase. copyOther overwrites this object in place from another one.
 */
package com.bramenia.tutor.infra.model.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensazo.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class User extends BaseData {
    private String avatar;
    public float balance;
    private boolean canPublishMoment;

    /**
     * Gson fills this field from the JSON key "school".
     */
    @SerializedName("school")
    private School chuzhongSchool;
    private City city;

    /**
     * Gson fills this field from the JSON key "gaozhong".
     */
    @SerializedName("gaozhong")
    private School gaozhongSchool;
    private Grade grade;
    private boolean gradeUpgraded;

    /**
     * Gson accepts either "id" or "userId" as the JSON key for this field.
     */
    @SerializedName(alternate = {"userId"}, value = "id")
    private int id;
    private String identity;
    private boolean inBlackList;
    public String nickname;
    private boolean openCreditH5;
    private boolean passwordExists;
    private String rejectMessage;
    private String studyPhase;
    private boolean systemGenNickname;
    private int userCreditLevel;
    public UserType userType;
    private boolean withAssessmentRecords;

    /**
     * Gson fills this field from the JSON key "xiaoxue".
     */
    @SerializedName("xiaoxue")
    private School xiaoxueSchool;

    /**
     * Copies each field by reference, so School, City and Grade objects become shared with other.
     * A null other is ignored, and a null other.userType keeps the current value.
     */
    public void copyOther(User other) {
        if (other == null) {
            return;
        }
        this.id = other.id;
        this.identity = other.identity;
        this.nickname = other.nickname;
        this.systemGenNickname = other.systemGenNickname;
        this.balance = other.balance;
        this.xiaoxueSchool = other.xiaoxueSchool;
        this.chuzhongSchool = other.chuzhongSchool;
        this.gaozhongSchool = other.gaozhongSchool;
        this.studyPhase = other.studyPhase;
        this.avatar = other.avatar;
        this.userCreditLevel = other.userCreditLevel;
        this.openCreditH5 = other.openCreditH5;
        this.grade = other.grade;
        this.city = other.city;
        this.userType = other.userType == null ? this.userType : other.userType;
        this.inBlackList = other.inBlackList;
        this.rejectMessage = other.rejectMessage;
        this.passwordExists = other.passwordExists;
        this.gradeUpgraded = other.gradeUpgraded;
        this.withAssessmentRecords = other.withAssessmentRecords;
        this.canPublishMoment = other.canPublishMoment;
    }

    @Nullable
    public String getAvatar() {
        return this.avatar;
    }

    @NonNull
    public String getBalanceDisplayText() {
        // A zero or negative balance shows as ¥ 0.00; otherwise the value gets two decimals, so
        // 12.5 gives ¥ 12.50. String.format uses the default locale, which can change the decimal
        // separator.
        float f = this.balance;
        return f <= 0.0f ? "¥ 0.00" : String.format("¥ %.2f", Float.valueOf(f));
    }

    public City getCity() {
        return this.city;
    }

    public Grade getGrade() {
        return this.grade;
    }

    public int getId() {
        return this.id;
    }

    @NonNull
    public String getIdentity() {
        String str = this.identity;
        // Null becomes an empty string, so the @NonNull promise holds.
        return str == null ? "" : str;
    }

    public String getNickname() {
        return this.nickname;
    }

    @NonNull
    public String getRejectMessage() {
        String str = this.rejectMessage;
        return str == null ? "" : str;
    }

    @Nullable
    public School getSchool() {
        // Maps the stored phase string to a StudyPhase and returns that phase's school, or null
        // for a phase outside the three that have schools.
        return getSchoolByPhase(StudyPhase.fromValue(this.studyPhase));
    }

    @Nullable
    public School getSchoolByPhase(@Nullable StudyPhase phase) {
        if (phase == null) {
            return null;
        }
        switch (phase) {
            case XIAO_XUE:
                return this.xiaoxueSchool;
            case CHU_ZHONG:
                return this.chuzhongSchool;
            case GAO_ZHONG:
                return this.gaozhongSchool;
            default:
                return null;
        }
    }

    @NonNull
    public StudyPhase getStudyPhase() {
        return StudyPhase.fromValue(this.studyPhase);
    }

    public int getUserCreditLevel() {
        return this.userCreditLevel;
    }

    public boolean isCanPublishMoment() {
        return this.canPublishMoment;
    }

    public boolean isGradeUpgraded() {
        return this.gradeUpgraded;
    }

    public boolean isInBlackList() {
        return this.inBlackList;
    }

    public boolean isOpenCreditH5() {
        return this.openCreditH5;
    }

    public boolean isPasswordExists() {
        return this.passwordExists;
    }

    public boolean isSystemGenNickname() {
        return this.systemGenNickname;
    }

    public boolean isWithAssessmentRecords() {
        return this.withAssessmentRecords;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
        // A null grade, or one whose phase is NONE, leaves studyPhase as it was; otherwise
        // studyPhase follows the grade.
        if (grade != null && grade.getStudyPhase() != StudyPhase.NONE) {
            setStudyPhase(grade.getStudyPhase());
        }
    }

    public void setGradeUpgraded(boolean gradeUpgraded) {
        this.gradeUpgraded = gradeUpgraded;
    }

    public void setStudyPhase(StudyPhase phase) {
        // phase must not be null, because getValue is called on it directly.
        this.studyPhase = phase.getValue();
    }

    public void setSystemGenNickname(boolean systemGenNickname) {
        this.systemGenNickname = systemGenNickname;
    }

    public void updateSchool(StudyPhase phase, School school) {
        // studyPhase is updated for any phase, but a school is stored only for XIAO_XUE, CHU_ZHONG
        // or GAO_ZHONG; for any other phase the school is dropped and getSchool then returns null.
        this.studyPhase = phase.getValue();
        if (phase == StudyPhase.XIAO_XUE) {
            this.xiaoxueSchool = school;
        } else if (phase == StudyPhase.CHU_ZHONG) {
            this.chuzhongSchool = school;
        } else if (phase == StudyPhase.GAO_ZHONG) {
            this.gaozhongSchool = school;
        }
    }

    public enum UserType {
        student,
        teacher,
        assistant
    }
}
