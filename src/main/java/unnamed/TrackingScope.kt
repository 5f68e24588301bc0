/*
 * CacheScope choices: GLOBAL or SESSION lifetime.
 */
package unnamed

enum class TrackingScope : CacheScope {
    GLOBAL, SESSION
}
