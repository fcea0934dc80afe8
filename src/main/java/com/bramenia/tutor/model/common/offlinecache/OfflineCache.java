/*
 * Tracks one episode downloaded for offline use: owner, episode and version, a state string, byte
 * counts, timestamps, local path and current speed. Identity rests only on episodeId and version,
 * so two records for the same episode version are equal and hash alike whatever their progress.
 * Progress is derived from currentSize over totalSize and held at 99 until the state becomes
 * COMPLETE. The setters for sizes, episode, episodeId, state, path and version are synchronized on
 * the instance; the getters and the other setters are not.
 */
package com.bramenia.tutor.model.common.offlinecache;

import com.zensazo.android.common.data.BaseData;
import com.bramenia.android.common.util.ResourceUtils;
import com.bramenia.tutor.model.common.episode.Episode;
import com.bramenia.tutor.model.common.episode.EpisodeCategory;

import com.vallenix.horizon.R;

public class OfflineCache extends BaseData {

    private static final int PROGRESS_MAX_PERCENT = 100;
    private static final int PROGRESS_COMPLETE_BUT_STATE_NOT_CHANGE_PERCENT = 99;

    private int userId;
    private int episodeId;
    private int version;
    private Episode episode;
    private String state;
    private long totalSize;
    private long currentSize;
    private long createdTime;
    private String subject;
    private long finishedTime;
    @Deprecated
    private String courseType;

    private String path;
    private long speed;

    /**
     * Overwrites this record's fields from the given one and returns this for chaining; a null
     * argument leaves it untouched. speed and courseType are not copied.
     */
    public OfflineCache copy(OfflineCache offlineCache) {
        if (offlineCache == null) {
            return this;
        }

        setUserId(offlineCache.getUserId());
        setEpisodeId(offlineCache.getEpisodeId());
        setVersion(offlineCache.getVersion());
        setEpisode(offlineCache.getEpisode());
        setState(offlineCache.getState());
        setTotalSize(offlineCache.getTotalSize());
        setCurrentSize(offlineCache.getCurrentSize());
        setCreatedTime(offlineCache.getCreatedTime());
        setFinishedTime(offlineCache.getFinishedTime());
        setSubject(offlineCache.getSubject());
        setPath(offlineCache.getPath());
        return this;
    }

    @Override
    public int hashCode() {
        // Mixes only the two fields equals compares; e.g. episodeId 5 and version 2 give
        // (0*31+5)*31+2 = 157.
        int hash = 0;
        hash = hash * 31 + episodeId;
        hash = hash * 31 + version;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals an OfflineCache.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OfflineCache offlineCache = (OfflineCache) obj;
        return episodeId == offlineCache.episodeId && version == offlineCache.version;
    }

    @Deprecated
    public String getCourseType() {
        return courseType;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getCurrentProgress() {
        // Guards against dividing by a zero total before any size is known.
        if (totalSize == 0) {
            return 0;
        }

        // E.g. 512 of 1024 bytes gives 50; 1030 of 1024 gives 100, which the check below turns
        // into 99 unless the state is already COMPLETE.
        int progress = (int)(currentSize * 1.0 / totalSize * 100);
        if (progress >= PROGRESS_MAX_PERCENT && getState() != OfflineCacheState.COMPLETE) {
            // when complete download the episode, progress may over 100% and
            // wait to change state to complete.
            return PROGRESS_COMPLETE_BUT_STATE_NOT_CHANGE_PERCENT;
        }

        return progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public Episode getEpisode() {
        return episode;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public String getPath() {
        return this.path;
    }

    public String getSpeedString() {
        // At 1 MiB/s or more, shows one decimal in MB/s using the default locale's number format,
        // e.g. 1572864 gives 1.5MB/s; below that, integer division gives whole KB/s, e.g. 1500
        // gives 1KB/s.
        if (this.speed >= 1024 * 1024) {
            return String.format("%.1fMB/s", (double) this.speed / (1024 * 1024));
        } else {
            return (this.speed / 1024 + "KB/s");
        }
    }

    public OfflineCacheState getState() {
        return OfflineCacheState.fromValue(state);
    }

    public String getSubject() {
        return subject;
    }

    @Deprecated
    public String getTitle() {
        // Needs episode to be set. Tutorial and serial episodes get a label from the teacher
        // nickname, subject and a tutorial suffix; other categories use the episode name.
        EpisodeCategory episodeCategory = episode.getEpisodeCategory();

        if (episodeCategory == EpisodeCategory.tutorial || episodeCategory == EpisodeCategory.serial)
            return String.format("%s的%s%s", episode.teacher.nickname, getSubject(), ResourceUtils.getString(R.string.tutor_tutorial));
        else
            return episode.name;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public synchronized void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public synchronized void setEpisode(Episode episode) {
        this.episode = episode;
    }

    public synchronized void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public void setFinishedTime(long finishedTime) {
        this.finishedTime = finishedTime;
    }

    public synchronized void setPath(String path) {
        this.path = path;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    /**
     * Stores the enum's value string, which getState parses back; state must not be null.
     */
    public synchronized void setState(OfflineCacheState state) {
        this.state = state.getValue();
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public synchronized void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public synchronized void setVersion(int version) {
        this.version = version;
    }
}
