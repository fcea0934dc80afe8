/*
 * Represents one scheduled class session with its time range, teacher, status, replay data,
 * materials, exercises and the sessions that follow it. It inherits start and end times from
 * TimeRangeData, but overrides identity so that two sessions are the same when their ids match.
 * Several getters derive state instead of storing it: status is parsed from a string, room opening
 * compares server time with the start time, and replay size depends on the slim-replay flag.
 * toLiveEpisode copies the live-room fields into a LiveEpisode. setTeam and
 * followingConsequentEpisodesToJson carry the same work over to the following sessions.
 */
package com.bramenia.tutor.model.common.episode;

import androidx.annotation.Nullable;

import com.zensazo.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;
import com.bramenia.android.common.helper.GsonHelper2;
import com.bramenia.android.common.util.CollectionUtils;
import com.bramenia.android.common.util.TimeUtils;
import com.bramenia.tutor.model.common.DisplayLabel;
import com.bramenia.tutor.model.common.episode.homework.Homework;
import com.bramenia.tutor.model.common.lesson.Lesson;
import com.bramenia.tutor.model.common.lesson.Team;
import com.bramenia.tutor.model.common.live.LiveEpisode;
import com.bramenia.tutor.model.common.live.ReplayInfo;
import com.bramenia.tutor.model.common.oneonone.EpisodeContent;
import com.bramenia.tutor.model.common.teacher.Teacher;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次课程
 *
 */
public class Episode extends TimeRangeData {
    public int id;
    public String category;
    public String name;
    public Teacher teacher;
    public EpisodeContent content;
    public int ordinal;
    private int lessonId;
    private long roomOpenMsBeforeStart;
    /**
     * Defaults to 1000 * 60 * 30 = 1,800,000 ms, or 30 minutes, unless set. It is only passed on
     * to the LiveEpisode built by toLiveEpisode.
     */
    private long roomCloseMsAfterEndBelling = 1000 * 60 * 30;
    private String materialCell;
    private String materialToast;
    private String status;
    private int liveCategory;
    /**
     * Gson reads this from either "isSlimReplay" or "withoutVideo" and writes it as
     * "isSlimReplay". It decides which replay size getReplaySize reports.
     */
    @SerializedName(alternate = "withoutVideo", value = "isSlimReplay")
    private boolean slimReplay;

    private boolean needMaterial;
    private boolean isSimple;
    private List<FollowingEpisode> followingConsequentEpisodes;
    private boolean replayReady;
    private EpisodeLiveInfo liveInfo;
    private boolean unread;
    private boolean displayMaterials;
    private int totalItemCount;
    private List<DisplayLabel> displayLabels;

    private boolean specialActivityLesson;
    private List<EpisodeMaterial> materials;
    public RecordLiveInfo recordLiveInfo;

    private boolean withAnimationPractice;
    private AnimationPractice studentAnimationPractice;
    private boolean withHomework;
    private Homework studentHomework;
    private boolean withRolePlay;
    private RolePlay studentRolePlay;
    private InClassExerciseEntrance inClassExerciseEntrance;
    private Team team;
    private List<Lesson> lessons;
    private ReplayInfo replayInfo;
    private PreStudy studentPrestudy;
    private RoomKey roomKey;

    public static class InClassExerciseEntrance extends BaseData {
        private String desc;
        private String url;
        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }


    public static class EpisodeFee extends BaseData {
        public float paidFee;

        private EpisodeFee() {}
    }

    /**
     * A session that follows this one; it is an Episode itself, plus its own room-opening offset.
     */
    public static class FollowingEpisode extends Episode {
        private long closeMsAfterStart;
        private long openMsBeforeStart;

        /**
         * Builds the base LiveEpisode and adds an openTime. For example, startTime 1,000,000 with
         * openMsBeforeStart 300,000 gives openTime 700,000.
         */
        @Override
        public LiveEpisode toLiveEpisode() {
            LiveEpisode liveEpisode = super.toLiveEpisode();
            liveEpisode.openTime = startTime - openMsBeforeStart;
            return liveEpisode;
        }
    }

    public static class RoomKey extends BaseData {
        public String signature;
        public String tcpHost;
        public int tcpPort;
        public int userType;
    }

    /**
     * Two Episodes are equal when their ids match, whatever their times. Against other
     * TimeRangeData it falls back to startTime equality. hashCode comes from id.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Episode) {
            return id == ((Episode) o).id;
        }
        return super.equals(o);
    }

    /**
     * Uses id so that sessions with equal ids also hash alike, matching the equals override above.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Converts each following session with its own toLiveEpisode, so each JSON entry includes
     * openTime, then serializes the list through GsonHelper2. A list that CollectionUtils reports
     * empty yields null, not an empty JSON array.
     */
    public String followingConsequentEpisodesToJson() {
        if (!CollectionUtils.isEmpty(followingConsequentEpisodes)) {
            List<LiveEpisode> liveEpisodes = new ArrayList<LiveEpisode>();
            for (FollowingEpisode followingEpisode : followingConsequentEpisodes) {
                liveEpisodes.add(followingEpisode.toLiveEpisode());
            }
            return GsonHelper2.toJson3(liveEpisodes);
        }
        return null;
    }

    public List<DisplayLabel> getDisplayLabels() {
        return displayLabels;
    }

    public EpisodeCategory getEpisodeCategory() {
        return EpisodeCategory.fromValue(category);
    }

    public List<FollowingEpisode> getFollowingConsequentEpisodes() {
        return followingConsequentEpisodes;
    }

    public InClassExerciseEntrance getInClassExerciseEntrance() {
        return inClassExerciseEntrance;
    }

    public int getLessonId() {
        return lessonId;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    public int getLiveCategory() {
        return liveCategory;
    }

    public List<EpisodeMaterial> getMaterials() {
        return materials;
    }

    /**
     * Reports negative ordinals as 0; for example, -1 becomes 0 while 3 stays 3.
     */
    public int getOrdinal() {
        return ordinal < 0 ? 0 : ordinal;
    }

    public ReplayInfo getReplayInfo() {
        return replayInfo;
    }

    /**
     * Without replay info the size is 0. Otherwise the slim flag chooses between the slim offline
     * size and the full offline size.
     */
    public long getReplaySize() {
        if (replayInfo == null) {
            return 0;
        }
        if (!isSlimReplay()) {
            return replayInfo.getOfflineSize();
        } else {
            return replayInfo.getSlimOfflineSize();
        }
    }

    public long getRoomOpenMsBeforeStart() {
        return roomOpenMsBeforeStart;
    }

    public int getSerialTotalItemCount() {
        return totalItemCount;
    }

    public EpisodeStatus getStatus() {
        return EpisodeStatus.fromString(status);
    }

    @Nullable
    public AnimationPractice getStudentAnimationPractice() {
        return studentAnimationPractice;
    }

    public Homework getStudentHomework() {
        return studentHomework;
    }

    @Nullable
    public PreStudy getStudentPrestudy() {
        return studentPrestudy;
    }

    @Nullable
    public RolePlay getStudentRolePlay() {
        return studentRolePlay;
    }

    @Nullable
    public Team getTeam() {
        return team;
    }

    /**
     * Delegates to the parsed status, so the result depends on how EpisodeStatus maps the raw
     * string.
     */
    public boolean isClassOver() {
        return getStatus().isClassOver();
    }

    public boolean isDisplayMaterials() {
        return displayMaterials;
    }

    /**
     * Treats the live stream as started only once live info exists and holds a start time above
     * zero.
     */
    public boolean isLivePlayStart() {
        return liveInfo != null && liveInfo.getLiveStartTime() > 0;
    }

    public boolean isReplayDataReady() {
        return replayReady;
    }

    /**
     * The room counts as open only when server time has passed the opening point and the status is
     * NEW. Example: startTime 1,000,000 and roomOpenMsBeforeStart 300,000 open the room once
     * server millis exceed 700,000. With an unset offset of 0, it opens only after startTime.
     */
    public boolean isRoomOpen() {
        return (TimeUtils.serverMillis() > startTime - roomOpenMsBeforeStart) && getStatus() == EpisodeStatus.NEW;
    }

    public boolean isSimple() {
        return isSimple;
    }

    public boolean isSlimReplay() {
        return slimReplay;
    }

    public boolean isSpecialActivityLesson() {
        return specialActivityLesson;
    }

    public boolean isUnread() {
        return unread;
    }

    /**
     * A session with no replay info counts as valid; with replay info, it stays valid until the
     * replay is marked expired.
     */
    public boolean isValid() {
        if (replayInfo == null) {
            return true;
        }
        return !replayInfo.getReplayExpired();
    }

    public boolean isWithAnimationPractice() {
        return withAnimationPractice;
    }

    public boolean isWithHomework() {
        return withHomework;
    }

    public boolean isWithRolePlay() {
        return withRolePlay;
    }

    public void setDisplayLabels(List<DisplayLabel> displayLabels) {
        this.displayLabels = displayLabels;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessons(List<Lesson> lessons) {
        this.lessons = lessons;
    }

    public void setLiveCategory(int liveCategory) {
        this.liveCategory = liveCategory;
    }

    public void setReplayInfo(ReplayInfo replayInfo) {
        this.replayInfo = replayInfo;
    }

    public void setRoomCloseMsAfterEndBelling(long roomCloseMsAfterEndBelling) {
        this.roomCloseMsAfterEndBelling = roomCloseMsAfterEndBelling;
    }

    public void setRoomKey(RoomKey roomKey) {
        this.roomKey = roomKey;
    }

    public void setRoomOpenMsBeforeStart(long roomOpenMsBeforeStart) {
        this.roomOpenMsBeforeStart = roomOpenMsBeforeStart;
    }

    public void setSlimReplay(boolean slimReplay) {
        this.slimReplay = slimReplay;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Also pushes the same team onto every following session, so their own toLiveEpisode output
     * carries it. Each follower's inherited setTeam repeats this over that follower's own
     * followers.
     */
    public void setTeam(Team team) {
        this.team = team;
        if (!CollectionUtils.isEmpty(followingConsequentEpisodes)) {
            for (FollowingEpisode followingEpisode : followingConsequentEpisodes) {
                followingEpisode.setTeam(team);

            }
        }
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /**
     * Copies the live-room fields, including the room key, team and close offset, into a new
     * LiveEpisode. Object fields such as teacher, roomKey and team are shared references, not
     * copies. Materials, status and exercise data are not carried over.
     */
    public LiveEpisode toLiveEpisode() {
        LiveEpisode episode = new LiveEpisode();
        episode.id = id;
        episode.startTime = startTime;
        episode.endTime = endTime;
        episode.name = name;
        episode.category = category;
        episode.teacher = teacher;
        episode.liveCategory = liveCategory;
        episode.roomKey = roomKey;
        episode.team = team;
        episode.lessonId = lessonId;
        episode.recordLiveInfo = recordLiveInfo;
        episode.roomCloseMsAfterEndBelling = roomCloseMsAfterEndBelling;
        return episode;
    }
}
