/*
 * Holds one rating comment on a lesson: its rate string, text, tags, author, episode and replies,
 * plus a complaint flag. The rate is kept as the raw string and is only turned into a
 * CommentRateType when getRate is called. Replies are not exposed as a list; getFirstReplyContent
 * flattens them to one string.
 */
package com.bramenia.tutor.model.comment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensazo.android.common.data.BaseData;
import com.bramenia.android.common.util.CollectionUtils;

import java.util.List;

public class Comment extends BaseData {
    private int id;
    private String rate;
    private String comment;
    private long createdTime;
    private List<CommentTag> commentTags;
    private int lessonId;
    private boolean complained;
    private CommentUser user;
    private CommentEpisode episode;
    private String episodeDesc;
    private List<CommentReply> replies;

    /**
     * Author details shown with a comment; this class has only getters, so nothing here sets its
     * fields.
     */
    public static class CommentUser extends BaseData {
        private String nickname;
        private String avatar;
        private int creditLevel;
        private String desc;

        public String getAvatar() {
            return avatar;
        }

        public int getCreditLevel() {
            return creditLevel;
        }

        public String getDesc() {
            return desc;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * A reply to the comment; the private constructor stops other classes from calling new on it,
     * while its public fields are read directly.
     */
    public static class CommentReply extends BaseData {
        public int id;
        public String content;
        public long createdTime;

        private CommentReply() {}
    }

    public String getComment() {
        return comment;
    }

    @Nullable
    public List<CommentTag> getCommentTags() {
        return commentTags;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public CommentEpisode getEpisode() {
        return episode;
    }

    public String getEpisodeDesc() {
        return episodeDesc;
    }

    /**
     * Returns the text of the first reply only, and ignores any later replies. It returns an empty
     * string when CollectionUtils reports the reply list empty or when that first reply has no
     * content, so callers never need a null check.
     */
    @NonNull
    public String getFirstReplyContent() {
        if (!CollectionUtils.isEmpty(replies) && replies.get(0).content != null) {
            return replies.get(0).content;
        }
        return "";
    }

    public int getId() {
        return id;
    }

    public int getLessonId() {
        return lessonId;
    }

    /**
     * Parses the stored raw rate string on every call rather than caching the result; the result
     * may be null, so callers must check it before switching on it.
     */
    @Nullable
    public CommentRateType getRate() {
        return CommentRateType.fromStr(rate);
    }

    public CommentUser getUser() {
        return user;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentTags(List<CommentTag> commentTags) {
        this.commentTags = commentTags;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setEpisode(CommentEpisode episode) {
        this.episode = episode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setUser(CommentUser user) {
        this.user = user;
    }
}
