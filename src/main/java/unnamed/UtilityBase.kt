/*
 * Empty sealed base whose subclasses must sit in the same package and module.
 */
package unnamed

sealed class UtilityBase
