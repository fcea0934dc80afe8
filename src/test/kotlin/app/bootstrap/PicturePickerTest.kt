/*
 * Drives PicturePicker, with cropping on, through Robolectric activities and checks the intents it
 * starts and the files it hands to onGetPicture. The gallery test answers the GET_CONTENT intent
 * with a content URI whose bytes are registered on the shadow content resolver. It then expects
 * CropImageActivity to be started with a local copy of those bytes, and feeds the crop result back
 * through the picker's own onActivityResult. The camera test saves the activity's state after the
 * camera was launched, rebuilds the activity with a fresh picker and dispatches the old request
 * code through the activity result registry. The last test checks that asking the gallery for
 * several pictures is refused while cropping is on.
 */
package app.bootstrap

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import com.yalantis.ucrop.UCrop
import com.zensazo.android.common.imagecrop.CropImageActivity
import com.zensazo.android.common.imagecrop.`CropImage$ActivityResult`
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File

/**
 * The avatar picker as EditUserInfoActivity sets it up (cropping on): a photo chosen in the gallery
 * goes to the crop screen, and the cropped file is what the screen gets back.
 */
@RunWith(RobolectricTestRunner::class)
class PicturePickerTest {

    @Test
    fun aGalleryPhotoIsCroppedThenHandedOn() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        val picked = mutableListOf<File>()
        // The picker is created on controller.get() before setup() moves the activity through
        // onCreate. Every test here keeps that order.
        val picker = PicturePicker(controller.get(), cropEnabled = true, onGetPicture = { picked += it }, onError = {})
        val activity = controller.setup().get()
        // The permission is granted on the application's shadow up front, so the next started
        // activity is the gallery intent asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val photo = Uri.parse("content://media/external/images/media/42")
        // These three bytes are the photo's whole content. The crop check further down compares
        // the source file against them, which proves the picker copied the content URI into a
        // file.
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(7, 8, 9)))

        picker.openGallery(1)
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // RESULT_OK carries the photo URI as data. The looper idle below runs whatever the result
        // handling posted to the main thread, before the crop intent is looked for.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(photo))
        shadowOf(Looper.getMainLooper()).idle()

        // The for-result variant is read so that the request code can be compared with
        // UCrop.REQUEST_CROP.
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        // The source is a file URI, so its path can be read directly from the cache.
        val source = crop.intent.getParcelableExtra<Uri>("CROP_IMAGE_EXTRA_SOURCE")!!
        assertEquals(listOf<Byte>(7, 8, 9), File(source.path!!).readBytes().toList())

        val cropped = File(activity.cacheDir, "tmp_picture")
        // The crop answer is passed straight to picker.onActivityResult rather than through the
        // shadow. This means the picker itself turns the crop extra into a File. The output URI,
        // the second constructor argument, is the cropped file expected in picked.
        picker.onActivityResult(
            UCrop.REQUEST_CROP, Activity.RESULT_OK,
            Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", `CropImage$ActivityResult`(source, Uri.fromFile(cropped), null, null, null, 0, 1))
        )
        // Exactly one file arrives, and it is the cropped output rather than the source copy that
        // was made from the gallery URI.
        assertEquals(listOf(cropped), picked)
    }

    @Test
    fun aPhotoTakenWhileTheProcessWasGoneIsCropped() {
        // FileProvider keeps the folders of the first app that asked, an earlier test's
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Camera permission is granted before openCamera, so the camera request is started at once
        // and can be captured as the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val first = Robolectric.buildActivity(ComponentActivity::class.java)
        val firstPicker = PicturePicker(first.get(), cropEnabled = true, onGetPicture = {}, onError = {})
        first.setup()
        firstPicker.openCamera()
        // Only the request code of the camera launch is kept. It is answered later, through the
        // second activity's registry.
        val camera = shadowOf(first.get()).nextStartedActivityForResult
        val state = Bundle()
        // saveInstanceState runs before destroy so that the Bundle holds the result registry's
        // pending request codes. Without it, the second activity could not map the old code to a
        // callback.
        first.saveInstanceState(state).pause().stop().destroy()

        // the activity comes back from its saved state with a new picker, and the camera answers it
        val second = Robolectric.buildActivity(ComponentActivity::class.java)
        // The second picker is not kept. Its registration under the same key as the first one is
        // the only thing that lets the restored registry deliver the result to it.
        PicturePicker(second.get(), cropEnabled = true, onGetPicture = {}, onError = {})
        val activity = second.setup(state).get()
        // An empty RESULT_OK intent is enough here: a camera writes to the output location it was
        // given and returns no data.
        activity.activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()

        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        // The crop source is the fixed cache file tmp_picture, so the camera's output path
        // survives the first picker being destroyed without being held in its memory.
        assertEquals(File(activity.cacheDir, "tmp_picture").path, crop.intent.getParcelableExtra<Uri>("CROP_IMAGE_EXTRA_SOURCE")!!.path)
    }

    /**
     * The test passes only if openGallery throws IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException::class)
    fun severalPicturesCannotBeCropped() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        val picker = PicturePicker(controller.get(), cropEnabled = true, onGetPicture = {}, onError = {})
        controller.setup()

        // Three pictures with cropping enabled is the refused combination. The call throws before
        // any gallery intent is started.
        picker.openGallery(3)
    }
}
