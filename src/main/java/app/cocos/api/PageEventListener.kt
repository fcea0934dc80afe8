package app.cocos.api

interface PageEventListener {
    fun onEnter(mapParams: Map<*, *>) {}
    /**
     * onLeave is the only member without a default body, so every implementer must override it.
     */
    fun onLeave(mapParams: Map<*, *>)
    fun onUpdate(mapParams: Map<*, *>) {}
    fun onClose() {}
}
