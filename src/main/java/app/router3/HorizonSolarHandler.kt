/*
 * Base route matcher whose subclasses all report the host horizon.
 */
package app.router3

import app.uri.AbstractRouteMatcher

abstract class HorizonSolarHandler(solarPath: String) : AbstractRouteMatcher(solarPath) {
    override fun host(): String {
        return "horizon"
    }
}
