/*
 * Parses a JSON envelope object into a BaseDataWrapper<String>, reading code and msg as strings
 * and keeping the data value unparsed as raw JSON text. The public entry wraps the string in an
 * okio Buffer and passes a JsonReader to the private parser, which walks the object once using the
 * name options and the two string helpers.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import okio.Buffer

internal class BaseDataWrapperJsonAdapter {
    /**
     * Positions 0, 1 and 2 of these names are the cases matched in the parser's when, so
     * reordering them changes which variable each branch fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

    fun fromJson(json: String): BaseDataWrapper<String> {
        val reader = JsonReader.of(Buffer().writeUtf8(json))
        return fromJson(reader)
    }

    private fun fromJson(reader: JsonReader): BaseDataWrapper<String> {
        var code: String? = null
        var msg: String? = null
        var dataJson: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = readRequiredString(reader, "code")
                1 -> msg = readNullableString(reader)
                // nextSource copies the whole value (object, array or literal) as JSON text
                // without decoding it, so a literal null here gives the text null rather than a
                // Kotlin null.
                2 -> dataJson = reader.nextSource().readUtf8()
                else -> {
                    // Unknown keys are skipped together with their values, so extra envelope
                    // fields don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // code must be present and non-null; msg may be absent or null, which gives an empty msg;
        // an absent data becomes "null".
        val parsedCode = code ?: throw JsonDataException("Required value 'code' missing at ${reader.path}")
        return BaseDataWrapper(
            code = parsedCode,
            msg = msg ?: "",
            data = dataJson ?: "null",
        )
    }

    private fun readNullableString(reader: JsonReader): String? =
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            reader.nextString()
        }

    private fun readRequiredString(reader: JsonReader, name: String): String {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            throw JsonDataException("Required value '$name' was null at ${reader.path}")
        }
        // nextString also accepts a number token and returns its text, so a numeric code such as
        // 200 becomes "200".
        return reader.nextString()
    }
}
