/*
 * Declares a callback for a released shared reference with its error, plus a tracking flag.
 */
package app.reference;

import com.facebook.common.references.SharedReference;

public interface ReleaseListener {

    void onRelease(SharedReference reference, Throwable error);

    boolean isTracking();
}
