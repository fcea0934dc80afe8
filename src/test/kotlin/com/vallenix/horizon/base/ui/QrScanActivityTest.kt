/*
 * Builds the ZXing ScanContract intent with QrScanActivity as its capture activity. It then checks
 * that the intent targets that class and that the package manager resolves it, which needs the
 * activity to be declared in the manifest. Finally it checks that the started activity inflates
 * the library's barcode scanner view.
 */
package com.vallenix.horizon.base.ui

import org.robolectric.RuntimeEnvironment
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrScanActivityTest {

    @Test
    fun scanRequestOpensTheDeclaredScanScreen() {
        val context = RuntimeEnvironment.getApplication()
        val intent = ScanContract().createIntent(
            context,
            ScanOptions().setCaptureActivity(QrScanActivity::class.java)
        )
        // setCaptureActivity makes the intent explicit, so its component names the class itself.
        assertEquals(QrScanActivity::class.java.name, intent.component?.className)
        assertNotNull(context.packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(QrScanActivity::class.java, intent).setup().get()
        assertNotNull(activity.findViewById(com.google.zxing.client.android.R.id.zxing_barcode_scanner))
    }
}
