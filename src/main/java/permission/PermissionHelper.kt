/*
 * Only PERMISSION_GRANTED counts as granted; a permission not declared in the manifest is reported
 * as denied.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Asks the system whether a permission is granted.
 */
object PermissionHelper {

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
