/*
 * Builds InputCodeLayout inside a resumed activity with six cells, and types into mEdtCode one
 * setText per digit, as single key presses would. Results are read through getCode and through the
 * callback, which reports the code and whether every cell is filled.
 */
package com.vallenix.horizon.logic.login

import android.os.Looper
import android.app.Activity
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InputCodeLayoutTest {

    /**
     * The main looper is idled after setNumber(6), so anything it posted has run before typing
     * starts.
     */
    private fun sixCellLayout(): InputCodeLayout {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = InputCodeLayout(activity)
        activity.setContentView(layout)
        layout.setNumber(6)
        shadowOf(Looper.getMainLooper()).idle()
        return layout
    }

    /**
     * The SMS code fills one cell per digit; only the sixth digit reports a full code, which is
     * what starts the code login, and clear() empties the cells for a retry.
     */
    @Test
    fun sixDigitsReportAFullCodeAndClearEmptiesIt() {
        val layout = sixCellLayout()
        val reported = mutableListOf<Pair<String, Boolean>>()
        layout.setOnCodeChangedCallback(object : InputCodeLayout.OnCodeChangedCallback {
            override fun onCodeChanged(newCode: String, isFull: Boolean) {
                reported.add(newCode to isFull)
            }
        })

        "12345".forEach { layout.mEdtCode.setText(it.toString()) }
        // Five digits leave a single report, "1" not full; digits two to five produced none.
        assertEquals(listOf("1" to false), reported)

        layout.mEdtCode.setText("6")
        // Only the sixth digit reports the full code "123456" with isFull true.
        assertEquals("123456" to true, reported.last())

        layout.clear()
        assertEquals("", layout.getCode())
        // clear() empties every cell and reports the empty code as not full.
        assertEquals("" to false, reported.last())
    }

    /** Delete with five of six digits typed erases the fifth, so a typo can be corrected. */
    @Test
    fun deleteErasesTheLastDigitWhenTheLastCellHasTheCursor() {
        val layout = sixCellLayout()

        "12345".forEach { layout.mEdtCode.setText(it.toString()) }
        // With five digits typed, deleteLastCode erases the fifth. The next digit then fills the
        // fifth cell: 1234 plus 9 gives 12349.
        layout.deleteLastCode()
        assertEquals("1234", layout.getCode())
        layout.mEdtCode.setText("9")
        assertEquals("12349", layout.getCode())
    }
}
