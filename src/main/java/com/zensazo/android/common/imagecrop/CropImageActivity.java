/*
 * Full-screen activity that loads an image named by the launching intent into a CropImageView and
 * lets the user rotate, crop, retake or cancel. The options from the intent choose the layout and
 * button rotation. They also drive the initial crop window, the output file and the finish
 * animations. Listeners are attached in onStart and removed in onStop, so async load and crop
 * results reach the activity only while it is started. Every exit goes through setResultAndFinish:
 * RESULT_CANCELED on back or close, 205 for retake, RESULT_OK with a result extra on success and
 * 204 on error.
 */
package com.zensazo.android.common.imagecrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

public class CropImageActivity extends Activity
        implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener, View.OnClickListener {

    public CropImageView cropImageView;
    public CropImageOptions cropOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // full screen, hiding the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // pull out params
        Intent intent = getIntent();
        Uri sourceUri = intent.getParcelableExtra("CROP_IMAGE_EXTRA_SOURCE");
        // cropOptions must be present, since every later step reads it without a null check.
        cropOptions = intent.getParcelableExtra("CROP_IMAGE_EXTRA_OPTIONS");
        // tutor layout or default layout
        if (cropOptions.useTutorLayout) {
            setContentView(LayoutResources.ytkimagecrop_fragment_crop_image_for_tutor);
            findViewById(IdResources.ytkimagecrop_btn_close).setOnClickListener(this);
            ((TextView) findViewById(IdResources.ytkimagecrop_tips)).setText(cropOptions.tips);
            // A value of -1 keeps the layout's own bar height; any other value replaces it in
            // pixels.
            if (cropOptions.bottomBarHeight != -1) {
                View bottomBar = findViewById(IdResources.ytkimagecrop_bottom_bar);
                ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
                layoutParams.height = cropOptions.bottomBarHeight;
                bottomBar.setLayoutParams(layoutParams);
            }
        } else {
            setContentView(LayoutResources.ytkimagecrop_fragment_crop_image);
            findViewById(IdResources.ytkimagecrop_btn_retake).setOnClickListener(this);
            // The retake button exists only in the default layout, so the tutor layout has no
            // retake path.
            findViewById(IdResources.ytkimagecrop_btn_retake).setVisibility(cropOptions.showRetakeButton ? View.VISIBLE : View.GONE);
        }

        // crop view and the rotate / crop buttons
        cropImageView = (CropImageView) findViewById(IdResources.ytkimagecrop_crop_image_view);
        findViewById(IdResources.ytkimagecrop_btn_rotate).setOnClickListener(this);
        View clockwise_rotate_btn = findViewById(IdResources.ytkimagecrop_btn_rotate);
        View right_top_btn = findViewById(IdResources.ytkimagecrop_btn_crop);
        right_top_btn.setOnClickListener(this);

        clockwise_rotate_btn.setOnClickListener(this);
        // Counter-rotates both buttons: a buttonRotation of 90 gives 270 degrees.
        float rotation = 360 - cropOptions.buttonRotation;
        right_top_btn.setRotation(rotation);
        clockwise_rotate_btn.setRotation(rotation);

        // load the source image only on first creation
        if (savedInstanceState == null) {
            // When state is being restored, the image is not requested again here.
            cropImageView.setImageUriAsync(sourceUri);
        }
    }

    @Override
    public void onBackPressed() {
        // Back cancels with no result intent.
        this.setResultAndFinish(RESULT_CANCELED, null);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == IdResources.ytkimagecrop_btn_crop) {
            cropImage();
        } else if (view.getId() == IdResources.ytkimagecrop_btn_rotate) {
            rotateImage(cropOptions.rotationDegrees);
        } else if (view.getId() == IdResources.ytkimagecrop_btn_retake) {
            // The custom code 205 with no data signals that the user chose to retake.
            setResultAndFinish(205, null);
        } else if (view.getId() == IdResources.ytkimagecrop_btn_close){
            onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        cropImageView.setOnSetImageUriCompleteListener(null);
        cropImageView.setOnCropImageCompleteListener(null);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // After a successful load, the optional initial crop rectangle and rotation are applied;
        // any initialRotation of -1 or lower is skipped.
        if (error == null) {
            if (cropOptions.initialCropWindowRectangle != null) {
                cropImageView.setCropRect(cropOptions.initialCropWindowRectangle);
            }
            if (cropOptions.initialRotation > -1) {
                cropImageView.setRotatedDegrees(cropOptions.initialRotation);
            }
        } else {
            // A load failure finishes at once with code 204, no URI and a sample size of 1.
            returnResult(null, error, 1);
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // The crop outcome's URI, error and sample size pass straight through to the caller.
        returnResult(result.getUri(), result.getError(), result.getSampleSize());
    }

    public void cropImage() {
        // With noOutputImage set, no file is written, but the result still carries the crop
        // points, rectangle and rotation.
        if (this.cropOptions.noOutputImage) {
            this.returnResult(null, null, 1);
        } else {
            Uri outputUri = this.getOutputUri();
            this.cropImageView.saveCroppedImageAsync(outputUri, this.cropOptions.outputCompressFormat, this.cropOptions.outputCompressQuality, this.cropOptions.outputRequestWidth, this.cropOptions.outputRequestHeight, this.cropOptions.outputRequestSizeOptions);
        }
    }

    public void rotateImage(int degrees) {
        this.cropImageView.rotateImage(degrees);
    }

    public final void setResultAndFinish(int resultCode, Intent data) {
        this.setResult(resultCode, data);
        this.finish();
        // Called after finish so the custom transition replaces the default one; it is skipped
        // only when both animations are -1.
        if (this.cropOptions.finishEnterAnimation != -1 || this.cropOptions.finishExitAnimation != -1) {
            this.overridePendingTransition(this.cropOptions.finishEnterAnimation, this.cropOptions.finishExitAnimation);
        }

    }

    public Uri getOutputUri() {
        Uri outputUri = this.cropOptions.outputUri;
        // Uri.EMPTY means no target was given, so a temp file is created in the cache dir. Its
        // extension follows the format: JPEG gives .jpg, PNG gives .png and anything else gives
        // .webp.
        if (outputUri.equals(Uri.EMPTY)) {
            try {
                String ext = this.cropOptions.outputCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : (this.cropOptions.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp");
                outputUri = Uri.fromFile(File.createTempFile("cropped", ext, this.getCacheDir()));
            } catch (IOException e) {
                // A failure to create the file is rethrown unchecked, which ends the crop with an
                // exception rather than a result code.
                throw new RuntimeException("Failed to create temp file for output image", e);
            }
        }
        return outputUri;
    }

    public Intent buildResultIntent(Uri uri, Exception error, int sampleSize) {
        // The crop points, rectangle and rotation are read from the view at this moment, so they
        // reflect its current state.
        CropImage$ActivityResult result = new CropImage$ActivityResult(null, uri, error, this.cropImageView.getCropPoints(), this.cropImageView.getCropRect(), this.cropImageView.getRotatedDegrees(), sampleSize);
        Intent intent = new Intent();
        intent.putExtra("CROP_IMAGE_EXTRA_RESULT", result);
        return intent;
    }

    public void returnResult(Uri uri, Exception error, int sampleSize) {
        // Any non-null error yields 204; otherwise the code is RESULT_OK, even when the URI is
        // null.
        int resultCode = error == null ? RESULT_OK : 204;
        this.setResultAndFinish(resultCode, this.buildResultIntent(uri, error, sampleSize));
    }
}
