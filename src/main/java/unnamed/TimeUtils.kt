/*
 * Wraps System.currentTimeMillis so callers read wall-clock epoch milliseconds through one
 * function.
 */
package unnamed

fun currentTimeMillis(): Long = System.currentTimeMillis()
