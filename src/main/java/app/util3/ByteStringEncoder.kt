/*
 * Base64 helpers that delegate to Base64Utils and default to NO_WRAP, so the output has no line
 * breaks.
 */
package app.util3

import android.util.Base64
import com.vallenix.android.aries.dp.base.lib.utils.Base64Utils
import com.google.protobuf.ByteString

fun String.decodeBase64(flags: Int = Base64.NO_WRAP): ByteArray {
    return Base64Utils.decode(this, flags)
}
fun ByteArray.encodeToBase64(flags: Int = Base64.NO_WRAP): String {
    return Base64Utils.encodeToString(this, flags)
}
/**
 * copyFrom copies the bytes into the ByteString.
 */
fun ByteArray.toByteString(): ByteString = ByteString.copyFrom(this)
