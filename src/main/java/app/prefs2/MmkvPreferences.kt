/*
 * Presents an MMKV store as both SharedPreferences and its Editor in one object. Every key passes
 * through PrefsKeys.keyWithType before reaching MMKV, so a key "volume" written with putInt is
 * stored as "volume@Int" and must be read back with getInt. Because edit() hands back this same
 * object, each put writes to MMKV at once rather than being staged until commit or apply. With a
 * null mmkv, writes do nothing, numeric and boolean reads return their default and commit returns
 * false.
 */
package app.prefs2

import android.content.SharedPreferences

import com.tencent.mmkv.MMKV

class MmkvPreferences(val mmkv: MMKV?): SharedPreferences, SharedPreferences.Editor {
    override fun getAll(): MutableMap<String, Any> {
        val keys = mmkv?.allKeys().orEmpty()
        // Keys come back with their @Type suffix still on, and keys without a known suffix are
        // left out.
        return PrefsKeys.readAllTyped(keys, this as SharedPreferences)
    }

    override fun getString(key: String?, defValue: String?): String? {
        // With a null mmkv this returns null rather than defValue, since no ?: fallback follows,
        // unlike the numeric getters.
        return PrefsKeys.keyWithType(key, String::class).let {
            mmkv?.getString(it, defValue)
        }
    }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String> {
        // String sets have no typed key form here, so both reading and writing them throw.
        throw Exception("unsupport type")
    }

    override fun getInt(key: String?, defValue: Int): Int {
        // A key that already contains "@Int" is not suffixed again, so getInt("a") and
        // getInt("a@Int") read the same entry.
        return PrefsKeys.keyWithType(key, Int::class).let {
            mmkv?.getInt(it, defValue)
        } ?: defValue
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return PrefsKeys.keyWithType(key, Long::class).let {
            mmkv?.getLong(it, defValue)
        } ?: defValue
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return PrefsKeys.keyWithType(key, Float::class).let {
            mmkv?.getFloat(it, defValue)
        } ?: defValue
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return PrefsKeys.keyWithType(key, Boolean::class).let {
            mmkv?.getBoolean(it, defValue)
        } ?: defValue
    }

    override fun contains(key: String?): Boolean {
        // The key is looked up with each supported @Type suffix added.
        return mmkv?.let { store -> typedKeys(key).any { store.contains(it) } } ?: false
    }

    /**
     * Callers that chain edit().putX(...).apply() still work, but the put has already reached MMKV
     * before apply is called.
     */
    override fun edit(): SharedPreferences.Editor {
        return this
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        mmkv?.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        mmkv?.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun putString(key: String?, value: String?): SharedPreferences.Editor {
        return PrefsKeys.keyWithType(key, String::class).let {
            mmkv?.putString(it, value)
            this
        }
    }

    override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor {
        throw Exception("unsupport type")
    }

    override fun putInt(key: String?, value: Int): SharedPreferences.Editor {
        return PrefsKeys.keyWithType(key, Int::class).let {
            mmkv?.putInt(it, value)
            this
        }
    }

    override fun putLong(key: String?, value: Long): SharedPreferences.Editor {
        return PrefsKeys.keyWithType(key, Long::class).let {
            mmkv?.putLong(it, value)
            this
        }
    }

    override fun putFloat(key: String?, value: Float): SharedPreferences.Editor {
        return PrefsKeys.keyWithType(key, Float::class).let {
            mmkv?.putFloat(it, value)
            this
        }
    }

    override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor {
        return PrefsKeys.keyWithType(key, Boolean::class).let {
            mmkv?.putBoolean(it, value)
            this
        }
    }

    override fun remove(key: String?): SharedPreferences.Editor {
        // 已存的 key 带有 @类型 后缀，删除该 key 每种类型对应的条目
        typedKeys(key).forEach { mmkv?.remove(it) }
        return this
    }

    /** The key under each @Type suffix that the put methods store values with. */
    private fun typedKeys(key: String?): List<String> =
        listOf(String::class, Int::class, Long::class, Float::class, Boolean::class)
            .map { PrefsKeys.keyWithType(key, it) }

    /**
     * Empties the whole MMKV instance, including keys not written through this class.
     */
    override fun clear(): SharedPreferences.Editor {
        mmkv?.clear()
        return this
    }

    override fun commit(): Boolean {
        return mmkv?.commit() ?: false
    }

    override fun apply() {
        mmkv?.apply()
    }
}
