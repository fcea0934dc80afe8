/*
 * Creates Handlers on a Looper, asynchronous when asked, and wraps them in HandlerDispatcher.
 * mainDispatcher is built once on the main looper when the object initializes, and it stays null
 * if that throws.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

object  MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createDispatcher(handler: Handler, name: String?): MainDispatcher {
        return HandlerDispatcher(handler, name)
    }

    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }
        // API 28+ exposes Handler.createAsync
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28+ a missing method is not caught here and escapes as NoSuchMethodException;
            // the static method is invoked with a null receiver.
            val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return createAsync.invoke(null, looper) as Handler
        }
        // Older versions: use the hidden async constructor, or a plain Handler if it is missing
        return try {
            val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            Handler(looper)
        }
    }

    @JvmField
    val mainDispatcher: MainDispatcher? = try {
        HandlerDispatcher(createHandler(Looper.getMainLooper(), true))
    } catch (t: Throwable) {
        null
    }
}
