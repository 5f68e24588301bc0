/*
 * Subclasses implement log. isLoggable is true when lvl is at or above minimumLevel.
 */
package unnamed

abstract class LevelLogger(private var minimumLevel: LogLevel) {
    fun isLoggable(lvl: LogLevel): Boolean {
        return minimumLevel <= lvl
    }
    abstract fun log(level: LogLevel, message: String)
}
