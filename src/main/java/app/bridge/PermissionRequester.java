package app.bridge;

import android.app.Activity;

import java.util.List;

import permission.PermissionRequest;

public interface PermissionRequester {

	void showPermissionDenied(Activity activity, List deniedList);

	/**
	 * Returns a PermissionRequest object, not a grant result.
	 */
	PermissionRequest requestPermissions(Activity activity, String[] permissions);
}
