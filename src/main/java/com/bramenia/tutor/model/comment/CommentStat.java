/*
 * Summarizes how many comments fall into each of three rate buckets, and carries per-tag
 * statistics and a flag for tag support. getAllCount derives the total from the three counts, and
 * getCountByRateType maps a CommentRateType onto one of those counts.
 */
package com.bramenia.tutor.model.comment;

import androidx.annotation.NonNull;

import com.zensazo.android.common.data.BaseData;

import java.util.List;

public class CommentStat extends BaseData {
    private static final long serialVersionUID = -5421301157610834820L;

    private int goodRateCount;
    private int mediumRateCount;
    private int inferiorRateCount;
    private List<CommentTagStat> commentTagStats;
    private boolean supportTag;

    public CommentStat(int goodRateCount, int mediumRateCount, int inferiorRateCount) {
        this.goodRateCount = goodRateCount;
        this.mediumRateCount = mediumRateCount;
        this.inferiorRateCount = inferiorRateCount;
    }

    public int getAllCount() {
        return goodRateCount + mediumRateCount + inferiorRateCount;
    }

    public List<CommentTagStat> getCommentTagStats() {
        return commentTagStats;
    }

    /**
     * Picks the count for a rate filter. For example, with 10 good, 3 medium and 2 inferior, ALL
     * gives 15 and MEDIUM gives 3. Any other constant of the enum falls to the default and gets 0.
     */
    public int getCountByRateType(@NonNull CommentRateType rateType) {
        switch (rateType) {
            case ALL:
                return getAllCount();
            case GOOD:
                return getGoodRateCount();
            case MEDIUM:
                return getMediumRateCount();
            case INFERIOR:
                return getInferiorRateCount();
            default:
                return 0;
        }
    }

    public int getGoodRateCount() {
        return goodRateCount;
    }

    public int getInferiorRateCount() {
        return inferiorRateCount;
    }

    public int getMediumRateCount() {
        return mediumRateCount;
    }

    public boolean isSupportTag() {
        return supportTag;
    }

    public void setCommentTagStats(List<CommentTagStat> commentTagStats) {
        this.commentTagStats = commentTagStats;
    }
}
