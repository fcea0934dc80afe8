/*
 * Builds AriesLoginInputItemLayout with no attributes and picks its row kind by the inputType
 * name. Characters are appended one at a time, so each edit reaches the layout separately, as from
 * a keyboard.
 */
package com.vallenix.horizon.logic.login

import android.text.InputType
import app.service.DPServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The phone row of the login page groups the number as it is typed: 138 1234 5678. */
@RunWith(RobolectricTestRunner::class)
class AriesLoginInputItemLayoutTest {

    private lateinit var row: AriesLoginInputItemLayout

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        row = AriesLoginInputItemLayout(RuntimeEnvironment.getApplication(), null)
    }

    @Test
    fun aTypedPhoneNumberIsGroupedThreeFourFour() {
        row.inputType = "phoneNumber"
        val input = row.binding.etInput

        "13812345678".forEach { input.text.append(it) }

        assertEquals(InputType.TYPE_CLASS_PHONE, input.inputType)
        // Eleven digits become groups of 3, 4 and 4 with two spaces inserted, and the field
        // switches to the phone input class.
        assertEquals("138 1234 5678", input.text.toString())
    }

    @Test
    fun otherRowsAreNotGrouped() {
        row.inputType = "textPassword"
        val input = row.binding.etInput

        "secret12345".forEach { input.text.append(it) }

        assertEquals("secret12345", input.text.toString())
        // The password row keeps its text ungrouped and also turns long-click off.
        assertEquals(false, input.isLongClickable)
    }
}
