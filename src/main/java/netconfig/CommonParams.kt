/*
 * Only names live here, not the values; as const vals, these names and apiVersionCode are copied
 * into callers at compile time.
 */
package netconfig

/**
 * The names of the common query parameters that every API request carries, and the API version
 * the app speaks.
 */
object CommonParams {
    const val PRODUCT_ID = "_productId"
    const val HOST_PRODUCT_ID = "_hostProductId"
    const val PLATFORM = "platform"
    const val VERSION = "version"
    const val MODEL = "model"
    const val YFD_U = "YFD_U"
    const val VENDOR = "vendor"
    const val API_VERSION = "av"
    const val DEVICE_TYPE = "deviceType"

    const val apiVersionCode = 1
}
