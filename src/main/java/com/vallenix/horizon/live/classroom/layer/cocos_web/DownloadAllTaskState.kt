/*
 * Four phases of a download batch: idle, downloading, completed, error.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web

enum class DownloadAllTaskState {
    IDLE, DOWNLOADING, COMPLETED, ERROR
}
