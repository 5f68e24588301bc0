/*
 * Empty sealed base whose subclasses are fixed at compile time, allowing exhaustive when checks.
 */
package unnamed

sealed class ScreenBase
