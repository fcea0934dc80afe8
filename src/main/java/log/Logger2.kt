package log

/**
 * The app log as some callers name it: the same object as [logging.Logger2].
 */
typealias Logger2 = logging.Logger2
