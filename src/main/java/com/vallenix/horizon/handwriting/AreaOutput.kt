package com.vallenix.horizon.handwriting

/**
 * What one answer pad gives on submit: its picture, or null when the pad has no size to capture.
 */
class AreaOutput(val image: Image?) {
    /** The encoded picture and its MIME type, e.g. "image/png". */
    class Image(val bytes: ByteArray, val format: String)
}
