/*
 * Empty sealed base class, so its direct subclasses must be in the same package and module.
 */
package unnamed

sealed class SealedBase
