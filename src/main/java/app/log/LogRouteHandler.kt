/*
 * Registered for "/log", it opens LogUploadActivity with the route URI as its intent data and
 * always reports the route as handled.
 */
package app.log

import android.content.Intent
import android.net.Uri
import app.router.ActivityStarter
import app.router3.HorizonSolarHandler
import app.service.DPServiceProvider
import com.vallenix.horizon.log.LogUploadActivity

class LogRouteHandler : HorizonSolarHandler("/log") {

      override fun handleRoute(routerContext: ActivityStarter, uri: Uri): Boolean{
          val intent = Intent(DPServiceProvider.application, LogUploadActivity::class.java)
          intent.setData(uri)
          routerContext.startActivityForResult2(intent, -1)
          return true
      }

}
