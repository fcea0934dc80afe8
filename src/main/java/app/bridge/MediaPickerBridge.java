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

	/**
	 * Callers must catch or propagate the declared IOException.
	 */
	void launchGallery(Activity activity, int limit) throws IOException;

	void cropImage(Activity activity, int width, int height);

	/**
	 * The listeners are raw Function1 values, so their argument types are unchecked at compile
	 * time.
	 */
	void captureImage(String fromWhere, Activity activity, File cacheDir,
					  boolean sanitizeStorage, Function1 captureListener, Function1 cropListener);

	void pickImage(Activity activity, String mode, Function1 pickImageActivityListener, Function0 onCancel);

	void previewImage(Activity activity, PreviewImageBean previewImageBean);
}
