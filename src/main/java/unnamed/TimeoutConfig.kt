/*
 * Five seconds when read in milliseconds, as the name suggests.
 */
package unnamed

val TIMEOUT_MS = 5000
