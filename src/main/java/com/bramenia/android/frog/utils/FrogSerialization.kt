/*
 * Writes a frog as field 1 of an enclosing message, so its bytes are preceded by a tag and a
 * length.
 */
package com.bramenia.android.frog.utils

import com.google.protobuf.CodedOutputStream
import com.bramenia.android.frog.proto.`FrogProto$Frog` as Frog
import java.io.ByteArrayOutputStream

fun Frog.toByteArray(): ByteArray {
    val output = ByteArrayOutputStream()
    val codedOutput = CodedOutputStream.newInstance(output)
    codedOutput.writeMessage(1, this)
    // CodedOutputStream buffers internally; without flush the output could be empty or cut short.
    codedOutput.flush()
    return output.toByteArray()
}
