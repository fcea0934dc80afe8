/*
 * Bundles the settings of one crop so they can cross to the crop activity inside an intent. The
 * fields are public and mutable with defaults, and they are written field by field and read back
 * in the same order. Enums travel in two ways: the compress format as its name and the request
 * size option as its ordinal.
 */
package com.zensazo.android.common.imagecrop;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The options of one crop, handed to CropImageActivity in the CROP_IMAGE_EXTRA_OPTIONS extra. x, y,
 * z and A are the crop window's least left, top, width and height; B and C its greatest width and
 * height.
 */
public class CropImageOptions implements Parcelable {

    public boolean useTutorLayout;
    public String tips;
    public int bottomBarHeight = -1;
    public boolean showRetakeButton;
    public int buttonRotation;
    public int rotationDegrees = 90;
    public Rect initialCropWindowRectangle;
    public int initialRotation = -1;
    public boolean noOutputImage;
    /**
     * The default is Uri.EMPTY rather than null, and writeParcelable writes it like any other uri.
     */
    public Uri outputUri = Uri.EMPTY;
    /**
     * JPEG at quality 90 by default. Bitmap.compress takes a quality from 0 to 100, and lossless
     * formats such as PNG ignore it.
     */
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
    public int outputCompressQuality = 90;
    public int outputRequestWidth;
    public int outputRequestHeight;
    /**
     * NONE by default, which CropImageView.resize treats like SAMPLING and so leaves the size
     * unchanged.
     */
    public CropImageView.RequestSizeOptions outputRequestSizeOptions = CropImageView.RequestSizeOptions.NONE;
    public int finishEnterAnimation = -1;
    public int finishExitAnimation = -1;
    public float x;
    public float y;
    public float z = 40;
    public float A = 40;
    public float B = 99999;
    public float C = 99999;

    public CropImageOptions() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Booleans are single bytes, and any non-zero
     * byte is true.
     */
    protected CropImageOptions(Parcel in) {
        useTutorLayout = in.readByte() != 0;
        tips = in.readString();
        bottomBarHeight = in.readInt();
        showRetakeButton = in.readByte() != 0;
        buttonRotation = in.readInt();
        rotationDegrees = in.readInt();
        initialCropWindowRectangle = in.readParcelable(Rect.class.getClassLoader());
        initialRotation = in.readInt();
        noOutputImage = in.readByte() != 0;
        // A null outputUri written by writeParcelable reads back as null, not as Uri.EMPTY.
        outputUri = in.readParcelable(Uri.class.getClassLoader());
        // valueOf throws IllegalArgumentException for a name it does not know.
        outputCompressFormat = Bitmap.CompressFormat.valueOf(in.readString());
        outputCompressQuality = in.readInt();
        outputRequestWidth = in.readInt();
        outputRequestHeight = in.readInt();
        // Indexing values() with the written ordinal throws ArrayIndexOutOfBoundsException for an
        // index outside the enum.
        outputRequestSizeOptions = CropImageView.RequestSizeOptions.values()[in.readInt()];
        finishEnterAnimation = in.readInt();
        finishExitAnimation = in.readInt();
        x = in.readFloat();
        y = in.readFloat();
        z = in.readFloat();
        A = in.readFloat();
        B = in.readFloat();
        C = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (useTutorLayout ? 1 : 0));
        dest.writeString(tips);
        dest.writeInt(bottomBarHeight);
        dest.writeByte((byte) (showRetakeButton ? 1 : 0));
        dest.writeInt(buttonRotation);
        dest.writeInt(rotationDegrees);
        dest.writeParcelable(initialCropWindowRectangle, flags);
        dest.writeInt(initialRotation);
        dest.writeByte((byte) (noOutputImage ? 1 : 0));
        dest.writeParcelable(outputUri, flags);
        // outputCompressFormat must not be null here, since its name() is called.
        dest.writeString(outputCompressFormat.name());
        dest.writeInt(outputCompressQuality);
        dest.writeInt(outputRequestWidth);
        dest.writeInt(outputRequestHeight);
        // The ordinal is written because the constructor rebuilds the constant by indexing
        // values().
        dest.writeInt(outputRequestSizeOptions.ordinal());
        dest.writeInt(finishEnterAnimation);
        dest.writeInt(finishExitAnimation);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(z);
        dest.writeFloat(A);
        dest.writeFloat(B);
        dest.writeFloat(C);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable looks up this CREATOR to rebuild the options from an intent extra.
     */
    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
