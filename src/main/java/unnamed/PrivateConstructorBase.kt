/*
 * A sealed base with no members; it cannot be instantiated itself, and its subclasses must be in
 * this package and module.
 */
package unnamed

sealed class PrivateConstructorBase
