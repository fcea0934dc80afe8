package app.bridge;

import android.app.Activity;

import java.util.List;

/**
 * The router the bridges open schemes through.
 */
public interface PermissionChecker {

	/**
	 * Both methods take a raw List of scheme URLs, so element types go unchecked at compile time.
	 */
	boolean canOpen(List schemas);

	boolean open(Activity activity, List schemas);

}
