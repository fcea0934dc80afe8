package app.video.player

import app.log2.AppLog

/**
 * Logs each player callback under one tag, with errors at error level. Subclasses that override a
 * callback should call super to keep its log line.
 */
abstract class LoggingVideoPlayerListener : PlayerListener {
    override fun onPrepared() {
        AppLog.i("AriesVideoPlayer", "onPrepared")
    }

    override fun onBufferingStart() {
        AppLog.i("AriesVideoPlayer", "onBufferingStart")
    }

    override fun onBufferingEnd() {
        AppLog.i("AriesVideoPlayer", "onBufferingEnd")
    }

    override fun onBufferingUpdated(progress: Int) {
        AppLog.i("AriesVideoPlayer", "onBufferingUpdated:$progress")
    }

    override fun onFirstVideoFrameRendered() {
        AppLog.i("AriesVideoPlayer", "onFirstVideoFrameRendered")
    }

    override fun onCompleted() {
        AppLog.i("AriesVideoPlayer", "onCompleted")
    }

    override fun onError(what: Int, extra: Int) {
        AppLog.e("AriesVideoPlayer", "onError: $what, $extra")
    }

    override fun onSegmentChanged(position: Int) {
        AppLog.i("AriesVideoPlayer", "onSegmentChanged: $position")
    }

    override fun onSegmentCompleted(position: Int) {
        AppLog.i("AriesVideoPlayer", "OnSegmentCompleted: $position")
    }

    override fun onInfo(what: Int, extra: Int, msg: String) {
        AppLog.i("AriesVideoPlayer", "onInfo: $what, $extra, $msg")
    }
}
