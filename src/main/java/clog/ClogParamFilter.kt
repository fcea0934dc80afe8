/*
 * Removes a fixed set of reserved keys from a params map by exact match, keeping every other entry
 * and its value. reservedKeys builds a new set on each access.
 */
package clog

object ClogParamFilter {
  /**
   * filterParams 中需要过滤掉的参数键。
   */
  val reservedKeys: Set<String>
    get() = setOf(
      "perf.cpu",
      "perf.mem",
      "host.network",
      "host.model",
      "host.os_version",
      "host.app_version",
      "host.cpu",
      "app.phone",
      "app.user_id",
      "app.ytk_user_id",
      "app.transaction",
      "app.full_transaction",
      "app.vendor",
      "app.horizon_build_id",
      "channel",
      "log.param.classId",
      "log.param.roomId"
    )

  /**
   * Returns a new map; for example, {channel=x, page=y} becomes {page=y}.
   */
  fun filterParams(params: Map<String, Any?>): Map<String, Any?> {
    return params.filterKeys { !isReservedKey(it) }
  }

  fun isReservedKey(key: String): Boolean {
    return key in reservedKeys
  }
}
