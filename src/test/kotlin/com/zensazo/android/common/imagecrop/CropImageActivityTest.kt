/*
 * Opens CropImageActivity with a source image URI and CropImageOptions in its intent, presses its
 * buttons, and reads the result code and the ActivityResult parcel it finishes with. source writes
 * a blank PNG of the requested size, always to the same cache file, so each call overwrites the
 * last. open runs the full setup lifecycle. waitUntil idles the main looper until work posted back
 * to it has finished. Native graphics mode makes bitmaps real, so the written image's size can be
 * decoded and checked.
 */
package com.zensazo.android.common.imagecrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import com.zensazo.android.common.imagecrop.`CropImage$ActivityResult`

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropImageActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun source(width: Int, height: Int): Uri {
        val file = File(app.cacheDir, "source.png")
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun open(source: Uri, options: CropImageOptions): ActivityController<CropImageActivity> {
        val intent = Intent(app, CropImageActivity::class.java)
            .putExtra("CROP_IMAGE_EXTRA_SOURCE", source)
            .putExtra("CROP_IMAGE_EXTRA_OPTIONS", options)
        return Robolectric.buildActivity(CropImageActivity::class.java, intent).setup()
    }

    /**
     * Polls every 10 ms for up to 5 s, then asserts the condition so a timeout fails the test.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(done())
    }

    /**
     * The !! makes a missing result fail here with an exception, not a later null check.
     */
    private fun resultOf(activity: Activity): `CropImage$ActivityResult` =
        shadowOf(activity).resultIntent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")!!

    @Test
    fun cropsTheWindowTurnsItAndWritesIt() {
        val options = CropImageOptions().apply {
            // A 30×10 window in the top-left of the 40×20 source.
            initialCropWindowRectangle = Rect(0, 0, 30, 10)
            outputCompressFormat = Bitmap.CompressFormat.PNG
        }
        val activity = open(source(40, 20), options).get()
        // Waits until the view has applied the requested window before any button is pressed.
        waitUntil { activity.cropImageView.cropRect == Rect(0, 0, 30, 10) }
        // Rotating before cropping gives rotation 90; the crop rect stays in source coordinates
        // (30×10), while the written image swaps sides to 10 wide by 30 tall.
        activity.findViewById<android.view.View>(IdResources.ytkimagecrop_btn_rotate).performClick()
        activity.findViewById<android.view.View>(IdResources.ytkimagecrop_btn_crop).performClick()
        waitUntil { activity.isFinishing }

        val result = resultOf(activity)
        assertNull(result.error)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(90, result.rotation)
        assertEquals(Rect(0, 0, 30, 10), result.cropRect)
        val written = BitmapFactory.decodeFile(result.uri.path)
        assertEquals(10, written.width)
        assertEquals(30, written.height)
    }

    @Test
    fun unreadableSourceFinishesWith204() {
        // A file that does not exist must end with result code 204 and an error in the result.
        val activity = open(Uri.fromFile(File(app.cacheDir, "missing.png")), CropImageOptions()).get()
        waitUntil { activity.isFinishing }
        assertEquals(204, shadowOf(activity).resultCode)
        assertNotNull(resultOf(activity).error)
    }

    @Test
    fun retakeAndCloseFinishWithoutResult() {
        // The retake button must be turned on in the options; pressing it finishes with code 205.
        val retake = open(source(4, 4), CropImageOptions().apply { showRetakeButton = true }).get()
        retake.findViewById<android.view.View>(IdResources.ytkimagecrop_btn_retake).performClick()
        assertEquals(205, shadowOf(retake).resultCode)

        // The close button of the tutor layout finishes as cancelled and sets no result intent.
        val close = open(source(4, 4), CropImageOptions().apply { useTutorLayout = true; tips = "Frame the question" }).get()
        close.findViewById<android.view.View>(IdResources.ytkimagecrop_btn_close).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(close).resultCode)
        assertNull(shadowOf(close).resultIntent)
    }
}
