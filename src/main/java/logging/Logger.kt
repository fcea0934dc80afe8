package logging

/**
 * The app log as some callers name it: the same object as [Logger2].
 */
typealias Logger = Logger2
