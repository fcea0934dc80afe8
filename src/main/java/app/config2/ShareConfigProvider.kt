/*
 * Holds one shared ShareConfig that must be assigned before it is read, or reading throws.
 */
package app.config2

object ShareConfigProvider {
    lateinit var shareConfig: ShareConfig
}
