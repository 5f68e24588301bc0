/*
 * Declares a top-level flag, IS_ENABLED, set to true.
 */
package unnamed

val IS_ENABLED = true
