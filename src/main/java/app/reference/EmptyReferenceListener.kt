/*
 * A ReleaseListener that ignores every release and reports that it tracks nothing.
 */
package app.reference

import com.facebook.common.references.SharedReference

class EmptyReferenceListener : ReleaseListener {
    override fun onRelease(reference: SharedReference<*>, throwable: Throwable?) {
    }

    override fun isTracking(): Boolean {
        return false
    }
}
