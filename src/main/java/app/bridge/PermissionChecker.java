package app.bridge;

import android.app.Activity;

import java.util.List;

public interface PermissionChecker {

	/**
	 * Both methods take a raw List, so element types go unchecked at compile time.
	 */
	boolean isAllGranted(List permissions);

	boolean shouldShowRationale(Activity activity, List permissions);

}
