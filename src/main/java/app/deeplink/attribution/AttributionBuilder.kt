/*
 * Packs click, page, shortcut, component and extra attribution maps, along with view geometry,
 * touch point, key, tag, enabled flag and uri, into one AttributionData. Nullable inputs pass
 * through as null, except rect and pointF, which only set their numeric fields when present.
 */
package app.deeplink.attribution

import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import attribution.AttributionModels.AttributionData

object AttributionBuilder {

    @JvmStatic
    fun createAttribution(
        componentAttribution: Map<*, *>,
        shortcutAttribution: Map<*, *>,
        clickAttribution: Map<*, *>?,
        extraAttribution: Map<*, *>?,
        rect: Rect?,
        key: String?,
        pointF: PointF?,
        pageAttribution: Map<*, *>?,
        tag: Any?,
        enabled: Boolean,
        uri: Uri?
    ): AttributionData {
        return AttributionData().apply {
            // Size comes from Rect.width() and height(), so Rect(10, 20, 110, 70) gives width
            // 100.0 and height 50.0. A null rect leaves both fields unset.
            rect?.let { width = it.width().toDouble()
                this.height = it.height().toDouble()
            }
            this.key = key
            // Float coordinates are widened to Double, and a null pointF leaves pointX and pointY
            // unset.
            pointF?.let { pointX = pointF.x.toDouble()
                pointY = pointF.y.toDouble()
            }
            this.tag = tag
            this.isEnabled = enabled
            this.uri = uri
            this.clickAttribution = clickAttribution
            this.pageAttribution = pageAttribution
            this.shortcutAttribution = shortcutAttribution
            this.componentAttribution = componentAttribution
            this.extraAttribution = extraAttribution
        }
    }
}
