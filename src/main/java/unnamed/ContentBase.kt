/*
 * Sealed marker type with no members that groups its subclasses.
 */
package unnamed

sealed class ContentBase
