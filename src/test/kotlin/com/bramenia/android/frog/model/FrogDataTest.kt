/*
 * Writes a FrogData that has some optional fields set into a Parcel, reads it back through
 * createFromParcel, and checks that the copy equals the original. It then converts the copy to its
 * frog proto. Set fields must carry over, while unset ones leave the proto's has-flags false.
 */
package com.bramenia.android.frog.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An event logged in another process crosses to the main process as a parcel: what it carries
 * arrives unchanged, and an unset optional field stays unset in the frog message.
 */
@RunWith(RobolectricTestRunner::class)
class FrogDataTest {

    @Test
    fun crossesTheParcelAndEncodesOnlySetFields() {
        val data = FrogData(7, "2.1.0", "/click/home/avatar", 3L, mapOf("k" to "v")).apply {
            eventAction = "click"
            screenSize = 6.4
            duration = 1_500L
        }
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        // The read position is rewound to the start; otherwise createFromParcel would begin
        // reading at the end of what was written.
        parcel.setDataPosition(0)
        val copy = FrogData.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(data, copy)
        assertEquals("click", copy.eventAction)
        assertEquals(6.4, copy.screenSize!!, 0.0)
        assertEquals(1_500L, copy.duration)
        assertNull(copy.userId)

        val proto = copy.toFrogProto()
        assertEquals(mapOf("k" to "v"), proto.customExtendList.associate { it.key to it.value })
        assertEquals(1_500L, proto.duration)
        assertFalse(proto.hasUserId())
        assertFalse(proto.hasRefPage())
    }
}
