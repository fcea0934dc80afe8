/*
 * A base player listener that logs every callback it receives under one fixed tag. Errors go to
 * error level and all other callbacks to info level. Subclasses can override any method. The open
 * methods not marked override add buffering-start, buffering-update, first-frame and segment
 * callbacks beyond those of PlayerListener.
 */
package app.video.player

import app.log2.AppLog

abstract class LoggingVideoPlayerListener : PlayerListener {
    override fun onPrepared() {
        AppLog.info("AriesVideoPlayer", "onPrepared")
    }

    open fun onBufferingStart() {
        AppLog.info("AriesVideoPlayer", "onBufferingStart")
    }

    override fun onBufferingEnd() {
        AppLog.info("AriesVideoPlayer", "onBufferingEnd")
    }

    open fun onBufferingUpdated(progress: Int) {
        AppLog.info("AriesVideoPlayer", "onBufferingUpdated:$progress")
    }

    open fun onFirstVideoFrameRendered() {
        AppLog.info("AriesVideoPlayer", "onFirstVideoFrameRendered")
    }

    override fun onCompleted() {
        AppLog.info("AriesVideoPlayer", "onCompleted")
    }

    /**
     * Logs what and extra as given, without interpreting the codes.
     */
    override fun onError(what: Int, extra: Int) {
        AppLog.error("AriesVideoPlayer", "onError: $what, $extra")
    }

    open fun onSegmentChanged(position: Int) {
        AppLog.info("AriesVideoPlayer", "onSegmentChanged: $position")
    }

    open fun onSegmentCompleted(position: Int) {
        AppLog.info("AriesVideoPlayer", "OnSegmentCompleted: $position")
    }

    override fun onSeekComplete(position: Int) {
        AppLog.info("AriesVideoPlayer", "onSeekComplete: $position")
    }

    override fun onProgressUpdate(positionS: Int) {
        AppLog.info("AriesVideoPlayer", "onProgressUpdate: $positionS")
    }

    /**
     * msg is logged verbatim next to the two codes.
     */
    override fun onInfo(what: Int, extra: Int, msg: String) {
        AppLog.info("AriesVideoPlayer", "onInfo: $what, $extra, $msg")
    }
}
