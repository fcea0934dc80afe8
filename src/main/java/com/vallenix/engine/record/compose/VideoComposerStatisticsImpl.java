/*
 * Turns collected transcode log info into LarkV2 value entries for four event names. processEvent
 * picks a builder by event name, passes the result, which may be null, to the callback and returns
 * it. Every builder starts from makeNewLarkEntry, which sets the URL and copies numeric params
 * from the transcodeId info and the optional businessType info. It then merges the event's own
 * infos and returns null when they add nothing.
 */
package com.vallenix.engine.record.compose;

import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.sdk.api.LarkV2;

import java.util.HashMap;

public class VideoComposerStatisticsImpl implements LogInfoStatistics.LogInfoProcessorInterface {
    private LarkV2.ValueEntry createTranscodeCompleteInfo(HashMap<String, LogInfoStatistics.LogInfo> loginfos) {
        LarkV2.ValueEntry entry = makeNewLarkEntry("transcode/event/TranscodeComplete", loginfos);
        LogInfoStatistics.LogInfo tmpInfo = loginfos.get("TranscodeComplete");
        if (tmpInfo != null) {
            // putAll overwrites keys that already exist, so a later info's values replace earlier
            // ones with the same name.
            entry.numValues.putAll(tmpInfo.numParams);
        }

        tmpInfo = loginfos.get("mixerFrameCost");
        if (tmpInfo != null) {
            entry.numValues.putAll(tmpInfo.numParams);
        }

        tmpInfo = loginfos.get("logoPrepareCost");
        if (tmpInfo != null) {
            entry.numValues.putAll(tmpInfo.numParams);
        }

        // The id and business type infos usually give up to two keys, so size 2 or less means
        // nothing else was merged: e.g. 1 id key plus 1 business key gives 2 and null, while one
        // added cost key gives 3 and keeps the entry. The cost infos alone can also pass this
        // check.
        if (entry.numValues.size() <= 2) {
            // can not find the TranscodeComplete loginfo
            entry = null;
        }

        return entry;
    }

    private LarkV2.ValueEntry createTranscodeStartInfo(HashMap<String, LogInfoStatistics.LogInfo> loginfos) {
        LarkV2.ValueEntry entry = makeNewLarkEntry("transcode/event/TranscodeStart", loginfos);
        LogInfoStatistics.LogInfo tmpInfo = loginfos.get("TranscodeStart");
        if (tmpInfo != null) {
            entry.numValues.putAll(tmpInfo.numParams);
        }

        if (entry.numValues.size() <= 2) {
            // can not find the TranscodeStart loginfo
            entry = null;
        }
        return entry;
    }

    private LarkV2.ValueEntry makeNewLarkEntry(String url, HashMap<String, LogInfoStatistics.LogInfo> loginfos) {
        LarkV2.ValueEntry entry = new LarkV2.ValueEntry();
        entry.url = url;
        entry.numValues = new HashMap<>();

        LogInfoStatistics.LogInfo tmpInfo = loginfos.get("transcodeId");
        // transcodeId must be present; there is no null check here, unlike for businessType.
        entry.numValues.putAll(tmpInfo.numParams);

        tmpInfo = loginfos.get("businessType");
        if (tmpInfo != null) {
            entry.numValues.putAll(tmpInfo.numParams);
        }

        return entry;
    }

    public LarkV2.ValueEntry createTranscodeCancelInfo(HashMap<String, LogInfoStatistics.LogInfo> loginfos) {
        LarkV2.ValueEntry entry = makeNewLarkEntry("transcode/event/TranscodeCancel", loginfos);
        // Only the presence of trans_cancel is checked; its params are not merged, so the entry
        // holds only the id and business type values.
        if (loginfos.get("trans_cancel") == null) {
            // no such event
            entry = null;
        }

        return entry;
    }

    public LarkV2.ValueEntry createTranscodeErrorInfo(HashMap<String, LogInfoStatistics.LogInfo> loginfos) {
        LarkV2.ValueEntry entry = makeNewLarkEntry("transcode/event/Error", loginfos);

        LogInfoStatistics.LogInfo tmpInfo = loginfos.get("trans_err");
        if (tmpInfo != null) {
            entry.numValues.putAll(tmpInfo.numParams);
        }

        if (entry.numValues.size() <= 2) {
            // can not find the trans_err loginfo
            entry = null;
        }
        return entry;
    }

    /**
     * @param counts: eventName and counts
     * @param loginfos: parsed logInfo
     * @param callback: notified with the resulting entry
     **/
    @Override
    public LarkV2.ValueEntry processEvent(String eventName, HashMap<String, Long> counts, HashMap<String, LogInfoStatistics.LogInfo> loginfos, final LogInfoStatistics.EventProcessCallback callback) {
        // Event names other than the four give a null entry, and that null is still passed to the
        // callback.
        LarkV2.ValueEntry entry = null;
        if (eventName.equals("TranscodeStart")) {
            entry = createTranscodeStartInfo(loginfos);
        } else if (eventName.equals("TranscodeComplete")) {
            entry = createTranscodeCompleteInfo(loginfos);
        } else if (eventName.equals("trans_cancel")) {
            entry = createTranscodeCancelInfo(loginfos);
        } else if (eventName.equals("trans_err")) {
            entry = createTranscodeErrorInfo(loginfos);
        }

        if (callback != null) {
            callback.onEventProcessFinished(entry);
        }

        return entry;
    }

}
