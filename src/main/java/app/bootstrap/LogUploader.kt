/*
 * One shared volatile field, so every thread reads the latest download state written.
 */
package app.bootstrap

/**
 * State of the app-upgrade download that UpgradeHelper starts: 0 none yet, 1 downloading,
 * 2 completed, 3 failed. While it is 1 a second download is refused.
 */
object LogUploader {
    @Volatile
    var state: Int = 0
}
