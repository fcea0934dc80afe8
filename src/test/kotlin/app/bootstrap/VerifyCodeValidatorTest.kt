/*
 * Checks checkCode's tip strings and validate's verdict on empty, short, long and six-character
 * codes.
 */
package app.bootstrap

import android.content.Context
import app.service.DPServiceProvider
import com.vallenix.horizon.StringIds
import org.junit.After
import org.junit.Before
import com.vallenix.android.aries.dp.base.lib.supertoasts.SuperToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SMS code a user types is refused unless it has exactly six characters. */
@RunWith(RobolectricTestRunner::class)
class VerifyCodeValidatorTest {

    /**
     * Context for the tip strings, from the same test application.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // DPServiceProvider gets the test application before each test.
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        // validate shows its tip as a toast; it must not linger into other tests
        SuperToast.cancelAll()
    }

    @Test
    fun onlyASixCharacterCodeIsAccepted() {
        // An empty code gets its own tip, separate from the wrong-length tip.
        assertEquals(context.getString(StringIds.tip_veri_code_empty), VerifyCodeValidator.checkCode(context, ""))
        // Five and seven characters, either side of six, both get the error tip.
        assertEquals(context.getString(StringIds.tip_veri_code_error), VerifyCodeValidator.checkCode(context, "12345"))
        assertEquals(context.getString(StringIds.tip_veri_code_error), VerifyCodeValidator.checkCode(context, "1234567"))
        // null means the code passed.
        assertNull(VerifyCodeValidator.checkCode(context, "123456"))

        // validate agrees: false for five characters, true for six.
        assertFalse(VerifyCodeValidator.validate(context, "12345"))
        assertTrue(VerifyCodeValidator.validate(context, "123456"))
    }
}
