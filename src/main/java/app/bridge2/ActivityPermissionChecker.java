/*
 * Decides whether an activity can handle a given raw list of types.
 */
package app.bridge2;

import android.app.Activity;

import java.util.List;

public interface ActivityPermissionChecker {
    boolean canHandle(Activity activity, List types);
}
