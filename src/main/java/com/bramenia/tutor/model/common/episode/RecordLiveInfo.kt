/*
 * Flags whether an episode's live class was switched to a recording and stores its play mode. Both
 * setters are private, so outside code can only read these values.
 */
package com.bramenia.tutor.model.common.episode

import com.zensazo.android.common.data.BaseData

class RecordLiveInfo : BaseData() {

    /**
     * 是否是直播切录播
     */
    var isRecordLive = false
        private set

    /**
     * 直播切录播的播放模式
     * - studentDownloadVideo：学生端可下载视频
     */
    var recordLivePlayMode: String? = null
        private set

    /**
     * Compares case-sensitively and null-safely, so a null or differently cased mode gives false.
     */
    val isStudentDownload: Boolean
        get() = "studentDownloadVideo" == recordLivePlayMode
}
