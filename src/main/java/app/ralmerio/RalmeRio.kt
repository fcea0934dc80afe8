/*
 * Reads and writes debug URLs and feature switches in the common preference store from
 * HorizonBasePrefStore. Each setting maps to one fixed key. Getters read the store on every call,
 * returning an empty string or false when the key is unset. Setters write with commit = true. The
 * properties at the top only delegate to the getters and setters, so both forms see the same
 * stored value.
 */
package app.ralmerio

import androidx.core.content.edit
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore

object RalmeRio {
    // Property forms of the accessors below, read as properties by their callers
    val commonUrl: String
        @JvmName("commonUrl") get() = getCommonUrl()

    val resourceUrl: String
        @JvmName("resourceUrl") get() = getResourceUrl()

    val templateUrl: String
        @JvmName("templateUrl") get() = getTemplateUrl()

    val creatorUrl: String
        @JvmName("creatorUrl") get() = getCreatorUrl()

    val webUrl: String
        @JvmName("webUrl") get() = getWebUrl()

    val isWebUrlEnabled: Boolean
        @JvmName("webUrlEnabled") get() = isWebUrlEnabled()

    /**
     * This is the only writable property; both accessors are renamed because the default names
     * isEraserTipsEnabled and setEraserTipsEnabled would clash with the functions of those names.
     */
    var isEraserTipsEnabled: Boolean
        @JvmName("eraserTipsEnabled") get() = isEraserTipsEnabled()
        @JvmName("eraserTipsEnabled") set(value) = setEraserTipsEnabled(value)

    fun getCommonUrl(): String {
        // The ?: "" guarantees a non-null String even if getString yields null, so an unset URL
        // always reads as empty.
        return HorizonBasePrefStore.getCommonPreference().getString(
            "key.classroom.debug.2dx.common.url",
            ""
        ) ?: ""
    }

    fun getResourceUrl(): String {
        return HorizonBasePrefStore.getCommonPreference().getString(
            "key.classroom.debug.2dx.resource.url",
            ""
        ) ?: ""
    }

    fun getTemplateUrl(): String {
        return HorizonBasePrefStore.getCommonPreference().getString(
            "key.classroom.debug.2dx.template.url",
            ""
        ) ?: ""
    }

    /**
     * This URL has no property form; callers use this function and its setter directly.
     */
    fun getCreatorOfflineZipUrl(): String {
        return HorizonBasePrefStore.getCommonPreference().getString(
            "key.classroom.debug.creator.offline_zip_url",
            ""
        ) ?: ""
    }

    fun getCreatorUrl(): String {
        return HorizonBasePrefStore.getCommonPreference().getString(
            "key.classroom.debug.creator.url",
            ""
        ) ?: ""
    }

    fun getWebUrl(): String {
        return HorizonBasePrefStore.getCommonPreference().getString(
            "key.classroom.debug.web.url",
            ""
        ) ?: ""
    }

    /**
     * Defaults to false, so the web URL switch stays off until setWebUrlEnabled stores true.
     */
    fun isWebUrlEnabled(): Boolean {
        return HorizonBasePrefStore.getCommonPreference().getBoolean(
            "key.classroom.debug.web.url.enable",
            false
        )
    }

    fun setCommonUrl(url: String) {
        // With commit = true, the edit uses commit() instead of apply(), so the write reaches disk
        // on the calling thread before returning.
        HorizonBasePrefStore.getCommonPreference().edit(commit = true) {
            putString("key.classroom.debug.2dx.common.url", url)
        }
    }

    fun setResourceUrl(url: String) {
        HorizonBasePrefStore.getCommonPreference().edit(commit = true) {
            putString("key.classroom.debug.2dx.resource.url", url)
        }
    }

    fun setTemplateUrl(url: String) {
        HorizonBasePrefStore.getCommonPreference().edit(commit = true) {
            putString("key.classroom.debug.2dx.template.url", url)
        }
    }

    fun setCreatorOfflineZipUrl(url: String) {
        HorizonBasePrefStore.getCommonPreference().edit(commit = true) {
            putString("key.classroom.debug.creator.offline_zip_url", url)
        }
    }

    fun setCreatorUrl(url: String) {
        HorizonBasePrefStore.getCommonPreference().edit(commit = true) {
            putString("key.classroom.debug.creator.url", url)
        }
    }

    fun setWebUrl(url: String) {
        HorizonBasePrefStore.getCommonPreference().edit(commit = true) {
            putString("key.classroom.debug.web.url", url)
        }
    }

    fun setWebUrlEnabled(enabled: Boolean) {
        HorizonBasePrefStore.getCommonPreference().edit(commit = true) {
            putBoolean("key.classroom.debug.web.url.enable", enabled)
        }
    }

    /**
     * The handwriting switches share the store with the debug URLs but use their own key prefix;
     * like the debug switches, they default to false when unset.
     */
    fun isEraserTipsEnabled(): Boolean {
        return HorizonBasePrefStore.getCommonPreference().getBoolean(
            "key.classroom.handwriting.eraser.tips",
            false
        )
    }

    fun isScrollableHintEnabled(): Boolean {
        return HorizonBasePrefStore.getCommonPreference().getBoolean(
            "key.classroom.handwriting.scrollable_hint",
            false
        )
    }

    /**
     * Only this function and setRtcV3Enabled touch the rtcv3 key; there is no property form.
     */
    fun isRtcV3Enabled(): Boolean {
        return HorizonBasePrefStore.getCommonPreference().getBoolean(
            "key.classroom.debug.rtcv3.enable",
            false
        )
    }

    fun setEraserTipsEnabled(enabled: Boolean) {
        HorizonBasePrefStore.getCommonPreference().edit(commit = true) {
            putBoolean("key.classroom.handwriting.eraser.tips", enabled)
        }
    }

    fun setScrollableHintEnabled(enabled: Boolean) {
        HorizonBasePrefStore.getCommonPreference().edit(commit = true) {
            putBoolean("key.classroom.handwriting.scrollable_hint", enabled)
        }
    }

    fun setRtcV3Enabled(enabled: Boolean) {
        HorizonBasePrefStore.getCommonPreference().edit(commit = true) {
            putBoolean("key.classroom.debug.rtcv3.enable", enabled)
        }
    }
}
