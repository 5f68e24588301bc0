/*
 * Logging contract covering priority checks, tags, exceptions, plain messages, session events and
 * authentication request and response steps, with switches to enable logging and add method or
 * class names.
 */
package unnamed

interface AppLogger {
    fun isLoggable(priority: Int): Boolean
    fun getTag(): String
    fun log(title: String?, exception: Throwable, level: Int)
    fun logMessage(includeStackTrace: Boolean, priority: String?, message: String, level: Int)
    fun logEvent(event: SessionSection)
    fun logRequest(requestDto: AuthenticationStep)
    fun logResponse(responseDto: AuthenticationStep)
    fun setEnabled(isEnabled: Boolean)
    fun setDebugFlags(includeMethodName: Boolean, includeClassName: Boolean)
}
