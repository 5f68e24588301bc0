package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

/**
 * Cached Choreographer; never assigned in this file.
 */
@Volatile
private var choreographer: Choreographer? = null

/**
 * Dispatcher for the main Android thread, or null when it cannot be created.
 */
@JvmField
val Main: MainDispatcher? = try {
    // Any Throwable raised while building the main handler leaves Main null rather than failing
    // initialisation.
    HandlerContext(Looper.getMainLooper().createHandler(true))
} catch (e: Throwable) {
    null
}

/**
 * Creates a [Handler] for this looper, asynchronous when [async] is set.
 */
fun Looper.createHandler(async: Boolean): Handler {
    // A non-async request always gets a plain synchronous Handler.
    if (!async) return Handler(this)
    // API 28 and above expose Handler.createAsync, which is called here through reflection.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this)
                as Handler
    }
    // Below API 28 the hidden constructor is used with async set to true. Only a missing
    // constructor falls back to a synchronous Handler; other reflection errors propagate.
    return try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        ).newInstance(this, null, true)
    } catch (ignored: NoSuchMethodException) {
        // Fallback when the hidden async constructor is missing
        Handler(this)
    }
}

fun Handler.createDispatcher(name: String?): MainDispatcher = HandlerContext(this, name)
