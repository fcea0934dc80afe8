package app.config3

/**
 * The hosts as some callers name them: the same object as [AppHosts].
 */
typealias FbHosts = AppHosts
