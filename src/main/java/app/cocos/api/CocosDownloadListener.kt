/*
 * Callbacks for each stage of a Cocos resource fetch: start, done or error for the download, pass
 * or fail for the MD5 check, and success or error for the unzip.
 */
package app.cocos.api

/**
 * The steps of one Cocos resource's download, MD5 check and unzip, each with its event params
 * (cocosId, url, type and the step's own figures).
 */
interface CocosDownloadListener {
    fun onDownloadStart(mapParams: Map<String, Any?>)
    fun onDownloadDone(mapParams: Map<String, Any?>)
    fun onDownloadError(mapParams: Map<String, Any?>)
    fun onMd5Passed(mapParams: Map<String, Any?>)
    fun onMd5Failed(mapParams: Map<String, Any?>)
    fun onUnzipSuccess(mapParams: Map<String, Any?>)
    fun onUnzipError(mapParams: Map<String, Any?>)
}
