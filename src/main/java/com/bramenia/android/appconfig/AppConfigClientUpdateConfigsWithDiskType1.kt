/*
 * Keeps the full generic type so Gson can rebuild the saved config map.
 */
package com.bramenia.android.appconfig

import com.google.gson.reflect.TypeToken
import com.bramenia.android.appconfig.data.BaseConfig

class AppConfigClientUpdateConfigsWithDiskType1 : TypeToken<HashMap<String, BaseConfig>>() {
}
