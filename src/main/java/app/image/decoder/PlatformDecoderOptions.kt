/*
 * Two decoder setup flags, both off by default.
 */
package app.image.decoder

class PlatformDecoderOptions(val ashmemEnabled: Boolean = false,
                             val poolEnabled: Boolean = false)
