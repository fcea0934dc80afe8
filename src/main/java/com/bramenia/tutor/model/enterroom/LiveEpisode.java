/*
 * Describes one live lesson episode, including its timing, team, teacher, record settings and room
 * key, as nullable public fields. Equality and hashing go by the episode id alone, so two
 * instances with the same id count as the same episode in sets and maps.
 */
package com.bramenia.tutor.model.enterroom;

import com.vallenix.tutor.enterroomkeypath.RoomKey;

import org.jetbrains.annotations.Nullable;

public class LiveEpisode {
    public int id;
    public int lessonId;
    public int liveCategory;
    @Nullable
    public String name;

    @Nullable
    public RecordLiveInfo recordLiveInfo;
    public long roomCloseMsAfterEndBelling;

    @Nullable
    public RoomKey roomKey;

    @Nullable
    public Team team;
    @Nullable
    public Teacher teacher;
    public long startTime;
    public long endTime;
    public long openTime;
    @Nullable
    public String category;

    @Override
    public boolean equals(Object obj) {
        // Only the id is compared; episodes with equal ids but different names or times are equal.
        if (obj instanceof LiveEpisode) {
            return this.id == ((LiveEpisode) obj).id;
        }
        // The superclass is Object here, so any non-LiveEpisode argument is unequal unless it is
        // this same instance.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Using the id directly keeps hashCode consistent with the id-only equals.
        return this.id;
    }

    public boolean isStudentDownload() {
        // Without record info, downloading is treated as not allowed.
        return this.recordLiveInfo != null && this.recordLiveInfo.isStudentDownload();
    }

    public int getId() {
        return this.id;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    public long getRoomCloseMsAfterEndBelling() {
        return this.roomCloseMsAfterEndBelling;
    }

    @Nullable
    public Team getTeam() {
        return this.team;
    }

    public int getTeamId() {
        // An absent team is reported as id 0, so callers cannot tell it apart from a team whose id
        // is 0.
        return this.team == null ? 0 : this.team.getId();
    }
}
