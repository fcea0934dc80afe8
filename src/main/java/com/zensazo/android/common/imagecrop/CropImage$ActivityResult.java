/*
 * Carries a finished crop back to the caller as a Parcelable. The public constructor takes the
 * values directly, and the Parcel constructor reads them back in exactly the order writeToParcel
 * writes them. Getters cover the uri, error, crop rectangle and rotation; the original uri, corner
 * points and sample size ride along in the parcel.
 */
package com.zensazo.android.common.imagecrop;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What CropImageActivity hands back in the CROP_IMAGE_EXTRA_RESULT extra: the cropped image's uri
 * (null on error or with no output), the error, and the crop window and rotation it was cut with.
 */
public class CropImage$ActivityResult implements Parcelable {

    private final Uri originalUri;
    private final Uri uri;
    private final Exception error;
    private final float[] cropPoints;
    private final Rect cropRect;
    private final int rotation;
    private final int sampleSize;

    public CropImage$ActivityResult(Uri originalUri, Uri uri, Exception error, float[] cropPoints,
                                    Rect cropRect, int rotation, int sampleSize) {
        this.originalUri = originalUri;
        this.uri = uri;
        this.error = error;
        this.cropPoints = cropPoints;
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.sampleSize = sampleSize;
    }

    /**
     * Reads must follow writeToParcel's order field for field. Swapping two reads of the same kind
     * silently swaps values, and a mismatch of kinds corrupts every later field.
     */
    protected CropImage$ActivityResult(Parcel in) {
        originalUri = in.readParcelable(Uri.class.getClassLoader());
        uri = in.readParcelable(Uri.class.getClassLoader());
        // The error goes through Java serialization, so any causes and fields it holds must be
        // serializable too. A null error reads back as null.
        error = (Exception) in.readSerializable();
        // createFloatArray reads the length that writeFloatArray stored, so a null cropPoints
        // comes back as null.
        cropPoints = in.createFloatArray();
        cropRect = in.readParcelable(Rect.class.getClassLoader());
        rotation = in.readInt();
        sampleSize = in.readInt();
    }

    public Uri getUri() {
        return uri;
    }

    public Exception getError() {
        return error;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public int getRotation() {
        return rotation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(originalUri, flags);
        dest.writeParcelable(uri, flags);
        dest.writeSerializable(error);
        dest.writeFloatArray(cropPoints);
        dest.writeParcelable(cropRect, flags);
        dest.writeInt(rotation);
        dest.writeInt(sampleSize);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable looks up this CREATOR to rebuild the result from an intent extra.
     */
    public static final Creator<CropImage$ActivityResult> CREATOR = new Creator<CropImage$ActivityResult>() {
        @Override
        public CropImage$ActivityResult createFromParcel(Parcel in) {
            return new CropImage$ActivityResult(in);
        }

        @Override
        public CropImage$ActivityResult[] newArray(int size) {
            return new CropImage$ActivityResult[size];
        }
    };
}
