/*
 * Page event callbacks; only onLeave must be implemented, the others default to doing nothing.
 */
package app.cocos.api

interface PageEventListener {
    fun onEnter(mapParams: Map<String, Any?>) {}
    fun onLeave(mapParams: Map<String, Any?>)
    fun onUpdate(mapParams: Map<String, Any?>) {}
    fun onClose() {}
}
