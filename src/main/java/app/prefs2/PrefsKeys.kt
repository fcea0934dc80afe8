/*
 * Builds and parses keys of the form name@Type so that one name can hold separate values per type.
 * keyWithType appends the suffix and readAllTyped reads the suffix back to choose the getter.
 */
package app.prefs2

import android.content.SharedPreferences

import kotlin.reflect.KClass

object PrefsKeys {
    fun readAllTyped(keys: Array<out String>, sp: SharedPreferences): MutableMap<String, Any> {
        val values = mutableMapOf<String, Any>()
        keys.forEach {
            if (it.contains("@")) {
                // The type is the text after the last @, so "a@b@Int" yields "Int"; keys with
                // other suffixes are skipped.
                val typeStr = it.split("@").let { v -> v[v.size-1] }
                when(typeStr) {
                    // The full suffixed key is passed on, which keyWithType leaves unchanged
                    // because it already contains the suffix.
                    Int::class.simpleName -> {values[it] = sp.getInt(it, 0)}
                    Float::class.simpleName -> {values[it] = sp.getFloat(it, 0f)}
                    String::class.simpleName -> { values[it] = sp.getString(it, "") ?: ""}
                    Long::class.simpleName -> { values[it] = sp.getLong(it, 0L) }
                    Boolean::class.simpleName -> { values[it] = sp.getBoolean(it, false) }
                }
            }
        }
        return values
    }

    fun keyWithType(key: String?, clz: KClass<*>): String {
        val typedKey = "@${clz.simpleName}"
        // keyWithType("count", Int::class) gives "count@Int"; a null key gives "null@Int".
        return if (key != null && key.contains(typedKey)) {
            key
        } else {
            "$key$typedKey"
        }
    }
}
