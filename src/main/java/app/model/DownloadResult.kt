package app.model

/**
 * The figures of one finished batch of Creator resource downloads: all unzipped bytes and items,
 * and the part of them whose download reported success.
 */
data class DownloadResult(
    val totalSize: Long,
    val partialSize: Long,
    val itemSize: Int,
    val partialSuccessCount: Int,
)
