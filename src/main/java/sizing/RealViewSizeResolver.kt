/*
 * Data holder that pairs a View with a subtract-padding flag to implement SizeResolver.
 */
package sizing

import android.view.View

public data class RealViewSizeResolver(
    override val view: View,
    override val subtractPadding: Boolean,
) : SizeResolver
