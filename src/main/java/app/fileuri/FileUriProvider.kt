/*
 * Maps a File to a content Uri through FileProvider, using the app package name plus a fixed
 * suffix as the authority.
 */
package app.fileuri

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object FileUriProvider {
  @JvmStatic
  fun getFileUri(context: Context, file: File): Uri {
    return FileProvider.getUriForFile(context.applicationContext, "${context.applicationContext.packageName}.vgo.commonwebapi.provider", file)
  }
}
