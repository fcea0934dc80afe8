/*
 * Compares dotted version strings segment by segment as integers, returning -1, 0 or 1.
 */
package app.bootstrap

import kotlin.text.Regex
import org.apache.commons.lang3.math.NumberUtils

abstract class VersionUtils {

    companion object {
        fun compareVersions(left: String?, right: String?): Int {
            // A null on either side counts as equal.
            if (left == null || right == null) {
                return 0
            }
            // 去除可能的后缀（如 -SNAPSHOT）
            val leftClean = left.replace(Regex("-.*"), "")
            val rightClean = right.replace(Regex("-.*"), "")

            val leftParts = leftClean.split('.')
            val rightParts = rightClean.split('.')

            return compareSegments(leftParts, rightParts)
        }

        fun compareSegments(leftParts: List<String>, rightParts: List<String>): Int {
            val minSize = minOf(leftParts.size, rightParts.size)
            for (i in 0 until minSize) {
                // NumberUtils.toInt gives 0 for segments it cannot parse, so "1.a" and "1.0" tie
                // at that segment. Numeric comparison ranks "1.10" above "1.9".
                val leftNum = NumberUtils.toInt(leftParts[i])
                val rightNum = NumberUtils.toInt(rightParts[i])

                if (leftNum < rightNum) return -1
                if (leftNum > rightNum) return 1
                // 如果相等，继续比较下一段
            }

            // 如果前缀相同，但版本字段数量不同，字段少的版本较小
            return when {
                // A shorter version loses even when the extra segments are zero: "1.2" against
                // "1.2.0" gives -1.
                leftParts.size < rightParts.size -> -1
                leftParts.size > rightParts.size -> 1
                else -> 0
            }
        }
    }
}
