/*
 * Four states a download-all task can be in: idle, downloading, completed or error.
 */
package com.vallenix.horizon.cocoscreator.manager

enum class DownloadAllTaskState {
    IDLE,
    DOWNLOADING,
    COMPLETED,
    ERROR
}
