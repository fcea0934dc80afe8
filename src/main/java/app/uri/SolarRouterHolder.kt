/*
 * Holds the supplier of the solar scheme. It must be set before the first get, or lateinit access
 * throws.
 */
package app.uri

object SolarRouterHolder {
    private lateinit var solarRouterDelegate :ValueSupplier


    fun getSolarRouterDelegate(): ValueSupplier {
        return solarRouterDelegate
    }


    fun setSolarRouterDelegate(solarRouterDelegate: ValueSupplier) {
        SolarRouterHolder.solarRouterDelegate = solarRouterDelegate
    }

}
