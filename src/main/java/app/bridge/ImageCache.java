/*
 * Declares URL-keyed bitmap saving and a per-URL cache file lookup.
 */
package app.bridge;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageCache {

	File getCacheFile(String url);

	void saveBitmap(String url, Bitmap bitmap);

}
