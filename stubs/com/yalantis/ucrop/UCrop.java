/*
 * Stand-in for uCrop (com.github.yalantis:ucrop), which is not served here. It hands the crop on to
 * the app's own crop screen, CropImageActivity, which loads, cuts and writes the image: start()
 * opens it for REQUEST_CROP with the destination uri, and getOutput()/getError() read its result.
 * RESULT_ERROR is the result code that screen finishes with on error. The aspect ratio travels as
 * uCrop's extras; the crop window starts as the whole image. Only the members the app calls.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zensazo.android.common.imagecrop.CropImage$ActivityResult;
import com.zensazo.android.common.imagecrop.CropImageActivity;
import com.zensazo.android.common.imagecrop.CropImageOptions;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    /**
     * 204 in this stub, unlike uCrop, whose UCrop.RESULT_ERROR is 96. A result check written
     * against uCrop's value would not match the error this crop screen reports.
     */
    public static final int RESULT_ERROR = 204;

    private static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private final Uri source;
    private final Uri destination;
    private final Bundle options = new Bundle();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        options.putFloat("com.yalantis.ucrop.AspectRatioX", x);
        options.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    public void start(Activity activity) {
        CropImageOptions cropOptions = new CropImageOptions();
        cropOptions.outputUri = destination;
        Intent intent = new Intent(activity, CropImageActivity.class)
                .putExtra("CROP_IMAGE_EXTRA_SOURCE", source)
                .putExtra("CROP_IMAGE_EXTRA_OPTIONS", cropOptions)
                .putExtras(options);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        CropImage$ActivityResult result = intent.getParcelableExtra(EXTRA_RESULT);
        return result == null ? null : result.getUri();
    }

    public static Throwable getError(Intent intent) {
        CropImage$ActivityResult result = intent.getParcelableExtra(EXTRA_RESULT);
        return result == null ? null : result.getError();
    }
}
