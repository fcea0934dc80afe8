package app.bootstrap

import android.content.Context
import app.service.DPServiceProvider
import com.vallenix.horizon.StringIds
import org.junit.Before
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

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun onlyASixCharacterCodeIsAccepted() {
        assertEquals(context.getString(StringIds.tip_veri_code_empty), VerifyCodeValidator.checkCode(context, ""))
        assertEquals(context.getString(StringIds.tip_veri_code_error), VerifyCodeValidator.checkCode(context, "12345"))
        assertEquals(context.getString(StringIds.tip_veri_code_error), VerifyCodeValidator.checkCode(context, "1234567"))
        assertNull(VerifyCodeValidator.checkCode(context, "123456"))

        assertFalse(VerifyCodeValidator.validate(context, "12345"))
        assertTrue(VerifyCodeValidator.validate(context, "123456"))
    }
}
