/*
 * Checks JsonUtils parsing into a data class, into a map with given key and value classes, and
 * into a generic type given by a TypeToken, and that null input gives null.
 */
package app.json

import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JsonUtilsTest {

    data class Warning(val title: String?, val count: Int)

    @Test
    fun parsesObjectsMapsAndGenericTypes() {
        assertEquals(Warning("adult", 2), JsonUtils.parse("{\"title\":\"adult\",\"count\":2}", Warning::class.java))
        assertEquals(mapOf("a" to "1"), JsonUtils.jsonToMap("{\"a\":\"1\"}", String::class.java, String::class.java))
        /**
         * The anonymous TypeToken subclass keeps the full Map<String, List<String>> type at run
         * time, which a plain Class object cannot carry.
         */
        val records: Map<String, List<String>> =
            JsonUtils.fromJson("{\"host\":[\"1.2.3.4\"]}", object : TypeToken<Map<String, List<String>>>() {})
        assertEquals(listOf("1.2.3.4"), records["host"])
    }

    @Test
    fun nullDataParsesToNull() {
        assertNull(JsonUtils.parse(null, Warning::class.java))
    }
}
