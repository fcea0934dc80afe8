package app.bridge;

import android.app.Activity;

import java.util.List;

import permission.PermissionManager;

public interface PermissionRequester {

	void showPermissionDenied(Activity activity, List deniedList);

	/**
	 * Returns the request under way, not a grant result.
	 */
	PermissionManager requestPermissions(Activity activity, String[] permissions);
}
