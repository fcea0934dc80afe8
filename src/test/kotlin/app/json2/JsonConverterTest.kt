/*
 * Checks that JsonConverter round-trips a data class and parses lists and maps. It also checks
 * that malformed, null or mismatched input gives null rather than throwing.
 */
package app.json2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonConverterTest {

    data class Phoneme(val word: String, val score: Int)

    @Test
    fun objectComesBackEqual() {
        val json = JsonConverter.toJson(Phoneme("cat", 87), Phoneme::class.java)
        assertEquals(Phoneme("cat", 87), JsonConverter.fromJson(json, Phoneme::class.java))
    }

    @Test
    fun malformedOrNullInputGivesNull() {
        assertNull(JsonConverter.fromJson("{\"word\":", Phoneme::class.java))
        assertNull(JsonConverter.fromJson(null, Phoneme::class.java))
        // A JSON array where a map is asked for gives null, not an empty map.
        assertNull(JsonConverter.toMap("[1,2]", String::class.java, String::class.java))
    }

    @Test
    fun listAndMapAreParsed() {
        // parseList takes the element class and returns the elements in array order.
        val list = JsonConverter.parseList("[{\"word\":\"a\",\"score\":1},{\"word\":\"b\",\"score\":2}]", Phoneme::class.java)
        assertEquals(listOf(Phoneme("a", 1), Phoneme("b", 2)), list)
        val map = JsonConverter.toMap("{\"k\":\"v\"}", String::class.java, String::class.java)
        assertEquals(mapOf("k" to "v"), map)
    }
}
