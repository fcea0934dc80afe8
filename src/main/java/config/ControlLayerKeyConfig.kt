/*
 * The list is always empty, so a lookup in it never matches any key.
 */
package config

/**
 * Pause keys whose release resumes the lesson video without bringing up its control layer. The
 * one key this version pauses under (the app going to the background) is not among them.
 */
object ControlLayerKeyConfig {
    fun notAllow2ActiveControlLayerKeyList(): List<String> = emptyList()
}
