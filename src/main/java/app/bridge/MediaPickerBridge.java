/*
 * Declares image handling for an Activity: opening the camera or gallery under a request code,
 * reading picked paths back from the result Intent, and uploading, downloading and previewing
 * images.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;

import com.bramenia.android.common.webview.bean.PreviewImageBean;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MediaPickerBridge {

	String getImagePath(Intent intent);

	String[] getImagePaths(Intent intent);

	String getCachePath();

	void openCamera(Activity activity, int requestCode) throws IOException;

	void openGallery(Activity activity, int maxCount, int requestCode);

	/**
	 * onSuccess and onFail are raw Function1, so their argument types go unchecked;
	 * downloadBitmapFile's onFail is a Function0 that takes no argument.
	 */
	void uploadImage(String cachePath, Activity activity, File file,
					  boolean showLoading, Function1 onSuccess, Function1 onFail);

	void downloadBitmapFile(Activity activity, String imageUrl, Function1 onSuccess, Function0 onFail);

	void previewImage(Activity activity, PreviewImageBean previewImageBean);
}
