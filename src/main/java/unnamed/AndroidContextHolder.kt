/*
 * Extension functions on a Koin scope that fetch the Android Application or Context by class. Any
 * lookup failure becomes a ResultException telling the caller to register it with
 * androidContext().
 */
package unnamed

import android.app.Application
import android.content.Context
import org.koin.core.scope.Scope

fun Scope.resolveApplication(): Application {
    return try {
        // The lookup uses no qualifier and no parameters, and the caught exception is not attached
        // to the new one.
        get<Application>(Application::class, null, null)
    } catch (e: Exception) {
        throw ResultException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}

fun Scope.resolveContext(): Context {
    return try {
        get<Context>(Context::class, null, null)
    } catch (e: Exception) {
        throw ResultException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}
