/*
 * Declares one operation: open a URL given an Android Context.
 */
package app.bridge;

import android.content.Context;

public interface UrlOpener {

	void openUrl(Context context, String url);
}
