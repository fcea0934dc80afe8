/*
 * Checks MmkvPreferences over MMKV stores opened by id. Writes go through the put calls and
 * commit, and a new wrapper over the same id reads them back. MMKV must be initialised with the
 * application before any mmkvWithID call, hence setUp.
 */
package app.prefs2

import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MmkvPreferencesTest {

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun valuesWrittenUnderOneIdAreReadBackTypedByANewWrapper() {
        // Written through one wrapper and read through another, so the values must be in the MMKV
        // store, not only in a wrapper.
        MmkvPreferences(MMKV.mmkvWithID("test.store")).edit()
            .putInt("count", 3)
            .putString("name", "horizon")
            .putBoolean("agreed", true)
            .commit()

        val prefs = MmkvPreferences(MMKV.mmkvWithID("test.store"))
        assertEquals(3, prefs.getInt("count", 0))
        assertEquals("horizon", prefs.getString("name", ""))
        assertEquals(true, prefs.getBoolean("agreed", false))
        // Stored keys carry their type, and getAll reads each one back by it.
        assertEquals(mapOf("count@Int" to 3, "name@String" to "horizon", "agreed@Boolean" to true), prefs.all)
        // The same key under another type is another entry.
        assertEquals(7L, prefs.getLong("count", 7L))
        // Another id is another store.
        assertEquals(0, MmkvPreferences(MMKV.mmkvWithID("test.other")).getInt("count", 0))
    }

    @Test
    fun removeDropsTheTypedEntryAndClearEmptiesTheStore() {
        val prefs = MmkvPreferences(MMKV.mmkvWithID("test.remove"))
        // put calls can be made on the wrapper itself and chained to commit, as on edit().
        prefs.putLong("time", 5L).putFloat("scale", 1.5f).commit()

        prefs.remove("time").commit()
        // With time removed, its Long default of 0 comes back, while scale keeps 1.5.
        assertEquals(0L, prefs.getLong("time", 0L))
        assertEquals(1.5f, prefs.getFloat("scale", 0f))

        prefs.clear().commit()
        // Read through a new wrapper, so the clear is seen in the store itself.
        assertFalse(MmkvPreferences(MMKV.mmkvWithID("test.remove")).all.containsKey("scale@Float"))
    }
}
