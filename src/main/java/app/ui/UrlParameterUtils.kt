/*
 * Adds query parameters to, or overrides them on, each URL of a list and returns newly built
 * strings. addParameterToUrls wraps one validated key into a map and calls applyParameters in
 * keep-existing mode.
 */
package app.ui

import android.net.Uri
import lb.KeyValidator
import java.util.LinkedList

object UrlParameterUtils {
    @JvmStatic
    fun addParameterToUrls(urls: List<String>, key: String, value: String?): List<String> {

        var result = urls

        // A key rejected by KeyValidator returns the original list unchanged.
        if (KeyValidator.isValid(key)) {
            val parameters = HashMap<String, Any?>().apply {
                clear()
                put(key, value)
            }

            result = applyParameters(urls, parameters, false)
        }
        return result
    }

    /**
     * When [parameterLenient] is true, the values in [parameterMap] replace existing query parameters;
     * otherwise existing query parameters are kept and only missing ones are added.
     */
    @JvmStatic
    fun applyParameters(urls: List<String>, parameterMap: Map<String, Any?>, parameterLenient: Boolean): List<String> {
        // An empty map returns the same list instance. Otherwise a new LinkedList is returned, and
        // an empty input list gives an empty one.
        if (parameterMap.isEmpty()) {
            return urls
        }

        val resultList = LinkedList<String>()

        if (urls.isNotEmpty()) {
            for (url in urls) {
                val uri = Uri.parse(url)
                val queryParameterNames = uri.queryParameterNames
                val builder = uri.buildUpon()
                // The query is rebuilt from scratch, so existing parameters come first, followed
                // by the new ones from the map.
                builder.clearQuery()

                for (parameterName in queryParameterNames) {
                    if (parameterLenient) {
                        if (!parameterMap.containsKey(parameterName)) {
                            // getQueryParameter yields only the first value, so "a=1&a=2" is
                            // rebuilt as "a=1".
                            builder.appendQueryParameter(parameterName, uri.getQueryParameter(parameterName))
                        }
                    } else {
                        builder.appendQueryParameter(parameterName, uri.getQueryParameter(parameterName))
                    }
                }

                for (parameterName in parameterMap.keys) {
                    if (parameterLenient || !queryParameterNames.contains(parameterName)) {
                        // A null value is written as the text "null". Example: in lenient mode,
                        // "x?a=1&b=2" with {a: 3} becomes "x?b=2&a=3", while non-lenient mode
                        // leaves "a=1&b=2".
                        builder.appendQueryParameter(parameterName, parameterMap[parameterName].toString())
                    }
                }

                val modifiedUrl = builder.build().toString()
                resultList.add(modifiedUrl)
            }
        }

        return resultList
    }
}
