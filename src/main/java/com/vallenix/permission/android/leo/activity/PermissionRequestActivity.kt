/*
 * Shows an invisible activity with no transition animation that requests the runtime permissions
 * given in its "permission" extra. It then sends a local broadcast carrying the "token" extra, the
 * permissions and their grant results, and finishes. If the token is blank or no permissions are
 * given, it finishes without requesting anything.
 */
package com.vallenix.permission.android.leo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class PermissionRequestActivity : Activity() {

    /**
     * Extras are read on first access, once intent is available.
     */
    private val tokenLazy = lazy {
        intent.getStringExtra("token")
    }
    private val permissionsLazy = lazy {
        intent.getStringArrayExtra("permission")
    }

    val permissions: Array<String>?
        get() = permissionsLazy.value
    val token: String?
        get() = tokenLazy.value

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.alpha = 0f
        overridePendingTransition(0, 0)

        val token = this.token
        val permissions = this.permissions

        if (token.isNullOrBlank() || permissions.isNullOrEmpty()) {
            finish()
        } else {
            // Masking keeps the request code in 0..65535, e.g. a hash of 0x12345678 gives 0x5678.
            ActivityCompat.requestPermissions(this, permissions, hashCode() and 65535)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Sent for every result, even one with empty arrays, and always before finish.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("leo.permissionrequest.permission.result").apply {
            putExtra("token", token)
            putExtra("permission", permissions)
            putExtra("permissionGrantResults", grantResults)
        })
        finish()
    }
}
