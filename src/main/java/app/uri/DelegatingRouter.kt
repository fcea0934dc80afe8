package app.uri

abstract class DelegatingRouter : UriSource {
    private val realRouter: UriSource

    constructor(realRouter: UriSource) {
        this.realRouter = realRouter
    }

    /**
     * The host comes from the wrapped router unless a subclass overrides host().
     */
    override fun host(): String {
        return getRealRouter().host()
    }

    /**
     * The default host, for HostDefaultingRouter, is the wrapped router's too.
     */
    override fun getDefaultHost(): String? {
        return getRealRouter().getDefaultHost()
    }

    protected open fun getRealRouter(): UriSource {
        return realRouter
    }
}
