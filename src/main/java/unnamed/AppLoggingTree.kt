/*
 * Sends log calls to an AppLogger. ERROR and above goes out as a throwable, with one built when
 * the caller passed none. INFO and WARN go out as text when debugging or when the logger accepts
 * the priority, and lower priorities are dropped. Any exception from the logger is caught and
 * written straight to android.util.Log.
 */
package unnamed

import android.annotation.SuppressLint
import android.util.Log
import timber.log.Timber

class AppLoggingTree(private val performanceManager: AppLogger) {

    @SuppressLint("LogNotTimber")
    fun log(
        isDebug: Boolean,
        priority: Int,
        throwable: Throwable?,
        tag: String?,
        message: String,
        parentName: String?
    ) {
        try {
            if (priority >= Log.ERROR) {
                val thr = throwable ?: createFilteredThrowable(message, parentName)
                performanceManager.log(tag, thr, priority)
            } else if (isDebug || isLoggableAtInfo(priority)) {
                if (priority >= Log.INFO) {
                    performanceManager.logMessage(isDebug, tag, message, priority)
                }
            }
        } catch (e: Exception) {
            // don't use Timber
            Log.e("LoggingTree", "AppD error", e)
        }
    }

    private fun createFilteredThrowable(message: String, parentName: String?): Throwable {
        val exclude = parentName?.let { parentName ->
            Regex("(${AppLoggingTree::class.java.name}|${Timber::class.java.name}|$parentName)")
        } ?: Regex("(${AppLoggingTree::class.java.name}|${Timber::class.java.name})")

        val throwable = Throwable(message)
        // Frames whose class name contains a regex match for this class, Timber or parentName are
        // removed (e.g. timber.log.Timber$Forest), so the built trace starts at the caller's code.
        throwable.stackTrace = throwable.stackTrace.filter { element ->
            val className = element.className
            !exclude.containsMatchIn(className)
        }.toTypedArray()
        return throwable
    }

    private fun isLoggableAtInfo(priority: Int) =
        performanceManager.isLoggable(priority) && priority >= Log.INFO

    /**
     * WARN and above counts as loggable even when the AppLogger declines it. INFO needs the
     * logger's consent.
     */
    fun isLoggable(priority: Int) = isLoggableAtInfo(priority) || priority >= Log.WARN

    companion object
}
