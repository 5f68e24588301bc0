/*
 * Defines two HTTP header name and value pairs as Kotlin Pairs.
 */
package unnamed

internal val apiCallerHeader = "IBPWEBAPICALLERID" to "YOUR_API_CALLER_ID"
internal val cacheControlHeader = "Cache-Control" to "no-transform"
